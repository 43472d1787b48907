/*
 * Requests a server-side export of a device's readings over a chosen date range at a chosen
 * sampling interval. The range is held twice: as 1-based year, month and day fields that seed the
 * calendar dialogs and print the dates, and as Unix seconds sent to the server, with start at
 * 00:00:01 and end at 23:59:59 of their days. initView sets both ends to today, and the two date
 * dialogs then move them, each refusing a pick that would put start after end. Five interval
 * buttons act as one exclusive choice stored in intervalMinute, and the send button posts
 * everything with the user's token.
 */
package com.pribenex.thermometer.UI.home.activity;

import android.view.View;

import com.pribenex.thermometer.HttpInterface.DefaultObserver;
import com.pribenex.thermometer.R;
import com.pribenex.thermometer.UI.UserInfoBean;
import com.pribenex.thermometer.UI.home.model.DeviceBean;
import com.pribenex.thermometer.Utils.LogUtils;
import com.pribenex.thermometer.Utils.StatusBarUtil;
import com.pribenex.thermometer.Utils.ToastUtils;
import com.pribenex.thermometer.app.App;
import com.pribenex.thermometer.base.activity.BaseActivity;
import com.pribenex.thermometer.databinding.ActivityExportDataBinding;
import com.pribenex.thermometer.view.dialog.CalendarDailog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ExportDataActivity extends BaseActivity {
    private ActivityExportDataBinding binding;
    private UserInfoBean userInfoBean;
    private DeviceBean devcieBean;
    /**
     * Scratch calendar shared by initView and both dialog callbacks; each use first sets the date
     * and time down to the second, and any leftover milliseconds are dropped by the division by
     * 1000.
     */
    private Calendar curCalendar;
    private CalendarDailog calendarDailog;
    /**
     * Selected dates in calendar form, with months 1 to 12 rather than Calendar's 0 to 11; they
     * stay 0 until initView fills them.
     */
    private int startSelectYear = 0;
    private int startSelectMonth = 0;
    private int startSelectDay = 0;
    private int endSelectYear = 0;
    private int endSelectMonth = 0;
    private int endSelectDay = 0;
    /**
     * Range bounds in seconds since the epoch, not milliseconds; start is 00:00:01 and end
     * 23:59:59 local time.
     */
    private long startTimeInMillis;
    private long endTimeInMillis;
    /**
     * Sampling interval in minutes, sent as "minute": 1, 15, 30, 60 or 720, set by the five
     * interval buttons.
     */
    private int intervalMinute = 1;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_export_data;
    }

    @Override
    public void setListener() {
        super.setListener();
        binding.titleBar.titlebarLeftView.setOnClickListener(this);
        binding.dataOneMinute.setOnClickListener(this);
        binding.dataFifteenMinute.setOnClickListener(this);
        binding.dataThirtyMinute.setOnClickListener(this);
        binding.dataOneHour.setOnClickListener(this);
        binding.dataTwelveHour.setOnClickListener(this);
        binding.dataSend.setOnClickListener(this);
        binding.dataStartTime.setOnClickListener(this);
        binding.dataEndTime.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding = (ActivityExportDataBinding) getBindView();
        binding.titleBar.titlebarName.setText("Export data");
        userInfoBean = App.getUserInfo();
        devcieBean= (DeviceBean) getIntent().getSerializableExtra("device_bean");
        // The email is only displayed; exportData does not send it.
        binding.dataEmail.setText(userInfoBean.getEmail());
        binding.dataOneMinute.setSelected(true);
        binding.dataFifteenMinute.setSelected(false);
        binding.dataThirtyMinute.setSelected(false);
        binding.dataOneHour.setSelected(false);
        binding.dataTwelveHour.setSelected(false);
        curCalendar = Calendar.getInstance();
        startSelectYear = curCalendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added; March reads 2 and is stored as 3.
        startSelectMonth = curCalendar.get(Calendar.MONTH) + 1;
        startSelectDay = curCalendar.get(Calendar.DATE);
        // Month and day are zero-padded to two digits, so year Y, month 3, day 5 prints as
        // Y-03-05, while 12 stays 12.
        binding.dataStartDate.setText(startSelectYear + "-" + (startSelectMonth > 9 ? startSelectMonth : "0" + startSelectMonth) + "-" +
                (startSelectDay > 9 ? startSelectDay : "0" + startSelectDay));
        // The month goes back to 0-based. Only date and time to the second are set, so dividing by
        // 1000 both converts to seconds and discards the milliseconds left from getInstance.
        curCalendar.set(startSelectYear, startSelectMonth - 1, startSelectDay, 0, 0, 1);
        startTimeInMillis = curCalendar.getTimeInMillis() / 1000;
        // The end fields are read back from the calendar just set to today, so the range starts as
        // a single day.
        endSelectYear = curCalendar.get(Calendar.YEAR);
        endSelectMonth = curCalendar.get(Calendar.MONTH) + 1;
        endSelectDay = curCalendar.get(Calendar.DATE);
        curCalendar.set(endSelectYear, endSelectMonth - 1, endSelectDay, 23, 59, 59);
        binding.dataEndDate.setText(endSelectYear + "-" + (endSelectMonth > 9 ? endSelectMonth : "0" + endSelectMonth) + "-" +
                (endSelectDay > 9 ? endSelectDay : "0" + endSelectDay));
        // With both ends on the same ordinary day, the window runs from 00:00:01 to 23:59:59,
        // 86,398 seconds apart.
        endTimeInMillis = curCalendar.getTimeInMillis() / 1000;

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_left_view:
                finish();
                break;
            case R.id.data_one_minute:
                // Each interval branch stores its minutes and selects only its own button, keeping
                // exactly one of the five selected.
                intervalMinute = 1;
                binding.dataOneMinute.setSelected(true);
                binding.dataFifteenMinute.setSelected(false);
                binding.dataThirtyMinute.setSelected(false);
                binding.dataOneHour.setSelected(false);
                binding.dataTwelveHour.setSelected(false);
                break;
            case R.id.data_fifteen_minute:
                intervalMinute = 15;
                binding.dataOneMinute.setSelected(false);
                binding.dataFifteenMinute.setSelected(true);
                binding.dataThirtyMinute.setSelected(false);
                binding.dataOneHour.setSelected(false);
                binding.dataTwelveHour.setSelected(false);
                break;
            case R.id.data_thirty_minute:
                intervalMinute = 30;
                binding.dataOneMinute.setSelected(false);
                binding.dataFifteenMinute.setSelected(false);
                binding.dataThirtyMinute.setSelected(true);
                binding.dataOneHour.setSelected(false);
                binding.dataTwelveHour.setSelected(false);
                break;
            case R.id.data_one_hour:
                intervalMinute = 60;
                binding.dataOneMinute.setSelected(false);
                binding.dataFifteenMinute.setSelected(false);
                binding.dataThirtyMinute.setSelected(false);
                binding.dataOneHour.setSelected(true);
                binding.dataTwelveHour.setSelected(false);
                break;
            case R.id.data_twelve_hour:
                intervalMinute = 720;
                binding.dataOneMinute.setSelected(false);
                binding.dataFifteenMinute.setSelected(false);
                binding.dataThirtyMinute.setSelected(false);
                binding.dataOneHour.setSelected(false);
                binding.dataTwelveHour.setSelected(true);
                break;
            case R.id.data_send:
                exportData();
                break;
            case R.id.data_start_time:
                // The dialog opens on the current start date; the month its callback returns is
                // treated as 1-based, hence month - 1 below.
                calendarDailog = CalendarDailog.getInstance(startSelectDay, startSelectMonth, startSelectYear, mActivity, new CalendarDailog.OnClickListener() {
                    @Override
                    public void selectDate(Long date, int day, int month, int year) {
                        curCalendar.set(year, month - 1, day, 0, 0, 1);
                        long curTime = curCalendar.getTimeInMillis() / 1000;
                        LogUtils.logD("startTimeInMillis1:" + startTimeInMillis + ",endTimeInMillis1:" + endTimeInMillis);
                        // A start later than the current end is dropped and the old start kept.
                        // The same day passes because start is 00:00:01 and end 23:59:59: with end
                        // on day 10, picking day 11 is ignored while day 10 is accepted.
                        if (curTime > endTimeInMillis) {
                            // calendarDailog is reassigned on each open, so this dismisses the
                            // dialog that delivered the pick.
                            calendarDailog.dismiss();
                            return;
                        }
                        startSelectDay = day;
                        startSelectMonth = month;
                        startSelectYear = year;
                        startTimeInMillis = curTime;
                        binding.dataStartDate.setText(year + "-" + (month > 9 ? month : ("0" + month)) + "-" +
                                (day > 9 ? day : ("0" + day)));
                        calendarDailog.dismiss();
                    }
                });
                calendarDailog.show();
                break;
            case R.id.data_end_time:
                // Mirrors the start picker: the end is the last second of the chosen day and may
                // not fall before the current start, and a rejected pick just closes the dialog.
                calendarDailog = CalendarDailog.getInstance(endSelectDay, endSelectMonth, endSelectYear, mActivity, new CalendarDailog.OnClickListener() {
                    @Override
                    public void selectDate(Long date, int day, int month, int year) {
                        curCalendar.set(year, month - 1, day, 23, 59, 59);
                        long curTime = curCalendar.getTimeInMillis() / 1000;
                        LogUtils.logD("startTimeInMillis2:" + startTimeInMillis + ",endTimeInMillis2:" + endTimeInMillis);
                        if (curTime < startTimeInMillis) {
                            calendarDailog.dismiss();
                            return;
                        }
                        endSelectDay = day;
                        endSelectMonth = month;
                        endSelectYear = year;
                        endTimeInMillis = curTime;
                        binding.dataEndDate.setText(year + "-" + (month > 9 ? month : ("0" + month)) + "-" +
                                (day > 9 ? day : ("0" + day)));
                        calendarDailog.dismiss();
                    }
                });
                calendarDailog.show();
                break;
        }
    }


    /**
     * Posts the token, the device's facility number as "filename", start and end in seconds and
     * the interval; devcieBean must have come with the Intent. Success only shows a toast, and the
     * loading dialog shown before the call is hidden in onFinish.
     */
    private void exportData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", App.getToken());
        map.put("filename", devcieBean.getFacility_number());
        map.put("start", String.valueOf(startTimeInMillis));
        map.put("end", String.valueOf(endTimeInMillis));
        map.put("minute", String.valueOf(intervalMinute));
        RequestBody body = convertMapToBody(map);
        showLoadingDialog();
        App.getService().getNetApiService().exportData(body, new DefaultObserver() {
            @Override
            public void onSuccess(int code, JsonElement element, JsonObject jsonObject) {
                ToastUtils.show("Submit Success");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }
        });

    }
}
