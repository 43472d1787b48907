/*
 * Shows one device's relative humidity: the current reading, an alarm state taken from the device
 * record, and a scrollable line chart of its history. The history comes from two sources. A JSON
 * list cached in SPUtil is drawn first, then a network fetch refreshes that cache. Both paths
 * expand the readings into the per-minute list humitureBeanList by inserting empty entries into
 * gaps, so a chart x index counts minutes. On each redraw the x-axis formatter also recomputes the
 * visible min, max, average line and start/end times. The tabs rescale the chart, and a broadcast
 * receiver swaps in new device records and toggles a Bluetooth hint.
 */
package com.pribenex.thermometer.UI.home.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.pribenex.thermometer.HttpInterface.DefaultObserver;
import com.pribenex.thermometer.R;
import com.pribenex.thermometer.UI.home.model.DeviceBean;
import com.pribenex.thermometer.UI.home.model.HumitureBean;
import com.pribenex.thermometer.Utils.AppUtils;
import com.pribenex.thermometer.Utils.BlueTooth.BluetoothUtils;
import com.pribenex.thermometer.Utils.CalendarUtils;
import com.pribenex.thermometer.Utils.DateUtils;
import com.pribenex.thermometer.Utils.JsonUtils;
import com.pribenex.thermometer.Utils.LogUtils;
import com.pribenex.thermometer.Utils.MathUtils;
import com.pribenex.thermometer.Utils.PermissionUtils;
import com.pribenex.thermometer.Utils.RefreshLayoutUtils;
import com.pribenex.thermometer.Utils.SPUtil;
import com.pribenex.thermometer.Utils.StrUtils;
import com.pribenex.thermometer.app.App;
import com.pribenex.thermometer.base.fragment.BaseFrament;
import com.pribenex.thermometer.view.LineChartMarkView1;
import com.pribenex.thermometer.view.MPChart.charts.LineChart;
import com.pribenex.thermometer.view.MPChart.components.AxisBase;
import com.pribenex.thermometer.view.MPChart.components.Legend;
import com.pribenex.thermometer.view.MPChart.components.LimitLine;
import com.pribenex.thermometer.view.MPChart.components.XAxis;
import com.pribenex.thermometer.view.MPChart.components.YAxis;
import com.pribenex.thermometer.view.MPChart.data.Entry;
import com.pribenex.thermometer.view.MPChart.data.LineData;
import com.pribenex.thermometer.view.MPChart.data.LineDataSet;
import com.pribenex.thermometer.view.MPChart.formatter.IAxisValueFormatter;
import com.pribenex.thermometer.view.MPChart.formatter.IValueFormatter;
import com.pribenex.thermometer.view.MPChart.utils.ViewPortHandler;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class RelativeHumidityFragment extends BaseFrament implements View.OnClickListener {
    private TextView updateTime;
    private TextView tabHour;
    private TextView tabDay;
    private TextView tabWeek;
    private TextView tabMonth;
    private TextView tabYear;
    private ImageView hintClose;
    private FrameLayout hintView;
    private TextView relativeNum;
    private TextView startTime;
    private TextView endTime;
    private LineChart lineChart;
    private FrameLayout currentView;
    private TextView relativeState;
    private SmartRefreshLayout refreshLayout;
    private TextView maxTemper;
    private TextView minTemper;
    /**
     * Raw readings from the last successful fetch, before gap filling; this is the list written to
     * the cache.
     */
    private List<HumitureBean> humitureBeans;
    private XAxis xAxis; //横坐标
    private YAxis leftYAxis; //纵坐标
    private YAxis rightYaxis;
    private Legend legend;  //图例
    private LimitLine limitLine;//限制线

    private BluetoothAdapter bluetoothAdapter;
    /**
     * Registered in onCreateView and unregistered in onDestroy. It acts on four of the registered
     * actions; the others reach it but match no branch.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A new device record replaces the current one, and initData redraws the header and
            // the chart from the cache.
            if ("refresh_device_bean".equals(intent.getAction())) {
                devcieBean = (DeviceBean) intent.getSerializableExtra("device_bean");
                initData();
            }
            // The hint view is hidden once Bluetooth is on and shown again as soon as it starts
            // turning off.
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                int extra = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (extra) {
                    case BluetoothAdapter.STATE_TURNING_ON:
                        Log.d("aaa", "STATE_TURNING_ON 手机蓝牙正在开启");
                        break;
                    case BluetoothAdapter.STATE_ON:
                        // Discovery here uses the overload with no facility number, unlike the
                        // permission callback in onCreateView.
                        BluetoothUtils.doDiscovry();
                        hintView.setVisibility(View.GONE);
                        Log.d("aaa", "STATE_ON 手机蓝牙开启");
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                    case BluetoothAdapter.STATE_OFF:
                        hintView.setVisibility(View.VISIBLE);
                        Log.d("aaa", "STATE_TURNING_OFF 手机蓝牙正在关闭");
                        break;
                }
            }
            // The connection result and characteristic notifications are only logged; they do not
            // change the view.
            if ("connection_is_success".equals(intent.getAction())) {
                boolean success = intent.getBooleanExtra("success", false);
                LogUtils.logD("success:" + success);
            }
            if ("Characteristic_Changed".equals(intent.getAction())) {
                //notifyCmd 处理
                byte[] bytes = intent.getByteArrayExtra("bytes");
                LogUtils.logD("nofityDatas:" + JsonUtils.toJson(bytes));
            }
        }
    };
    private SPUtil spUtil;
    private DeviceBean devcieBean;
    /**
     * Expanded per-minute list shared by the chart, the x-axis formatter, the marker, the tabs and
     * setAxisNum. initData and getDatas clear and refill it in place, so every reader sees the
     * latest load.
     */
    private List<HumitureBean> humitureBeanList = new ArrayList<>();
    /**
     * Created when the fragment is constructed, so posted work runs on that thread's looper after
     * the current message finishes.
     */
    private Handler handler = new Handler();

    /**
     * devcieBean must be set before onCreateView, since initData, getDatas and the permission
     * callback all read it; onCreateView falls back to the activity's extra.
     */
    public RelativeHumidityFragment(DeviceBean devcieBean) {
        this.devcieBean = devcieBean;
    }

    public RelativeHumidityFragment() {
    }

    /**
     * Registers the five tab listeners; onCreateView registers the same five plus the hint close
     * button.
     */
    @Override
    public void setListener(View rootView) {
        tabHour.setOnClickListener(this);
        tabDay.setOnClickListener(this);
        tabWeek.setOnClickListener(this);
        tabMonth.setOnClickListener(this);
        tabYear.setOnClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentResId(), container, false);
        // A fragment the system recreates through the no-argument constructor takes the device
        // from the activity's "device_bean" extra.
        if (devcieBean == null) {
            devcieBean = (DeviceBean) mActivity.getIntent().getSerializableExtra("device_bean");
        }
        updateTime = view.findViewById(R.id.update_time);
        tabHour = view.findViewById(R.id.tab_hour);
        tabDay = view.findViewById(R.id.tab_day);
        tabWeek = view.findViewById(R.id.tab_week);
        tabMonth = view.findViewById(R.id.tab_month);
        tabYear = view.findViewById(R.id.tab_year);
        hintClose = view.findViewById(R.id.hint_close);
        hintView = view.findViewById(R.id.hint_view);
        relativeNum = view.findViewById(R.id.relative_num);
        startTime = view.findViewById(R.id.start_time);
        endTime = view.findViewById(R.id.end_time);
        lineChart = view.findViewById(R.id.line_chart);
        currentView = view.findViewById(R.id.current_view);
        relativeState = view.findViewById(R.id.relative_state);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        maxTemper = view.findViewById(R.id.max_temper);
        minTemper = view.findViewById(R.id.min_temper);
        lineChart = view.findViewById(R.id.line_chart);
        // Pull-to-refresh only re-runs getDatas; load-more is off because the whole history
        // arrives in one response.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getDatas();
            }
        });
        spUtil = SPUtil.getInstance();
        tabHour.setOnClickListener(this);
        tabDay.setOnClickListener(this);
        tabWeek.setOnClickListener(this);
        tabMonth.setOnClickListener(this);
        tabYear.setOnClickListener(this);
        hintClose.setOnClickListener(this);
        //初始化蓝牙
        bluetoothAdapter = BluetoothUtils.initBlueTooth();
        //获取权限
        PermissionUtils.requestPermission((AppCompatActivity) mActivity, new PermissionUtils.IPermissionListener() {
            @Override
            public void onGranted(List<String> permissions) {
                boolean chackBluetooth = BluetoothUtils.chackBluetooth();
                LogUtils.logD("bluetooth:" + chackBluetooth);
                if (chackBluetooth) {
                    BluetoothUtils.doDiscovry(devcieBean.getFacility_number());
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
            }

            @Override
            public void onComeBack() {
            }
        }, PermissionUtils.locationPermission);
        //注册接收
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh_device_bean");
        intentFilter.addAction("bluetooth_disconnect");
        intentFilter.addAction("Characteristic_Read");
        intentFilter.addAction("ConnectionState_Change");
        intentFilter.addAction("Characteristic_Changed");
        intentFilter.addAction("onCharacteristicWrite");
        intentFilter.addAction("connection_is_success");
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        mActivity.registerReceiver(receiver, intentFilter);
        //检测蓝牙
        if (BluetoothUtils.bluetoothAdapter == null) {
            hintView.setVisibility(View.VISIBLE);
        } else if (BluetoothUtils.chackBluetooth()) {
            hintView.setVisibility(View.GONE);
        } else {
            hintView.setVisibility(View.VISIBLE);
        }
        // initChart must run first because it assigns xAxis, leftYAxis and the formatter that
        // initData and getDatas rely on. initData draws the cached data, then getDatas replaces it
        // with fresh data.
        initChart(lineChart);
        initData();
        getDatas();
        // The hour tab starts selected to match the size / 60 scale that both load paths apply.
        initTabSelectState();
        tabHour.setBackgroundResource(R.drawable.shape_bg_blue_left_center);
        tabHour.setTextColor(Color.parseColor("#ffffff"));
        return view;
    }


    /**
     * Fills the header from devcieBean, then redraws the chart from the cached readings on a
     * posted runnable. It throws if updatetime or either humidity field is not numeric.
     */
    private void initData() {
        Calendar c = CalendarUtils.getIntence();
        // updatetime is in seconds; Calendar takes milliseconds.
        c.setTimeInMillis(Long.parseLong(devcieBean.getUpdatetime()) * 1000);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        // Hour, minute and month get a leading zero below 10. For example, 9:05 on 3 July 2024
        // reads "Last update: 09:05  2024/07/3".
        updateTime.setText("Last update: " + (hour > 9 ? hour : ("0" + hour)) + ":" + (minute > 9 ? minute : ("0" + minute)) + "  " + year + "/" + (month > 9 ? month : ("0" + month)) + "/" + (day));
        relativeNum.setText(devcieBean.getRelativeHumidity() + "%");
        // A humidity at or below the alarm value, compared as numbers, counts as FINE; anything
        // above shows WARNING in orange.
        if (Double.parseDouble(devcieBean.getRelativeHumidity()) <= Double.parseDouble(devcieBean.getHumidityHighHumidityAlam())) {
            currentView.setBackgroundResource(R.mipmap.icon_temperature_bg_blue);
            relativeState.setText("FINE");
            relativeState.setTextColor(Color.parseColor("#0479FC"));
        } else {
            currentView.setBackgroundResource(R.mipmap.icon_temperature_bg);
            relativeState.setText("WARNING");
            relativeState.setTextColor(Color.parseColor("#FA6400"));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                String json = spUtil.getString("temperature_humidity_data");
                //反序列化
                List<HumitureBean> list = JsonUtils.getList(spUtil.getString("temperature_humidity_data"), HumitureBean.class);
                if (list.size() == 0) {
                    return;
                }
                int size = list.size();
                humitureBeanList.clear();
                // Each reading is followed by one empty entry per whole minute up to the next
                // reading. For write times 1000 and 1300, l = 300 / 60 = 5, so fillers are added
                // at 1060, 1120, 1180 and 1240. Gaps under 120 seconds give l = 1, which adds
                // none.
                for (int i = 0; i < size; i++) {
                    int index = i + 1;
                    if (index != size) {
                        humitureBeanList.add(list.get(i));
                        long time1 = Long.parseLong(list.get(i).getWrite_time());
                        long time2 = Long.parseLong(list.get(i + 1).getWrite_time());
                        long l = (time2 - time1) / 60;
                        for (int j = 1; j < l; j++) {
                            HumitureBean humitureBean = new HumitureBean();
                            humitureBean.setWrite_time(String.valueOf(j * 60 + time1));
                            humitureBeanList.add(humitureBean);
                        }
                    } else {
                        humitureBeanList.add(list.get(i));
                    }
                }
                // Chart updates go through runOnUiThread because the list was built on the
                // handler's thread.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //设置坐标轴间隔
                        int scale = humitureBeanList.size() / 60;
                        lineChart.setScale(scale);
                        showLineChart(humitureBeanList, " ", Color.parseColor("#0091FF"));
                        setMarkerView();
                    }
                });
            }
        });

    }

    /**
     * Sets up the axes, and the formatter that drives the range labels and the limit line. It must
     * run before any data is shown.
     */
    private void initChart(LineChart lineChart) {
        //设置x轴y轴的显示
        lineChart.setDragYEnabled(false);       //禁止上下拖动
        lineChart.setBackgroundColor(0x00000000);
        // Pixel offsets from 10 dp left and right and 20 dp top and bottom reserve room for axis
        // labels.
        lineChart.setViewPortOffsets(AppUtils.dp2px(mActivity, 10), AppUtils.dp2px(mActivity, 20), AppUtils.dp2px(mActivity, 10), AppUtils.dp2px(mActivity, 20));
        //去除右下角自带的文字
        lineChart.getDescription().setEnabled(false);
        //自动缩放
        lineChart.setAutoScaleMinMaxEnabled(true);
        //取消惯性
        lineChart.setDragDecelerationEnabled(false);
        //通过Xy轴获取自带的XY轴
        xAxis = lineChart.getXAxis();
        leftYAxis = lineChart.getAxisLeft();
        rightYaxis = lineChart.getAxisRight();
        //设置y轴左右的横线去除
        rightYaxis.setDrawGridLines(false);
        leftYAxis.setDrawGridLines(false);
        leftYAxis.enableGridDashedLine(10f, 10f, 0f);
        // Both y axes are hidden, but leftYAxis still carries the bounds and the average limit
        // line that the code sets later.
        rightYaxis.setEnabled(false);
        leftYAxis.setEnabled(false);
               /*
            x轴的设置
        * */
        //控制x轴上面显示的位置
        xAxis.setLabelCount(6, false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The label time comes from the entry at value modulo the list size, so an x value
                // past the end wraps to an earlier entry.
                String s = humitureBeanList.get(((int) value) % humitureBeanList.size()).getWrite_time();
                float lowestVisibleX = lineChart.getLowestVisibleX();
                float highestVisibleX = lineChart.getHighestVisibleX();
                int lowest = (int) lowestVisibleX;
                int highest = (int) highestVisibleX;
                // Only the visible window is scanned, so the bounds and the average follow
                // scrolling and zooming. The end index is exclusive.
                List<HumitureBean> humitureBeans = humitureBeanList.subList(lowest, highest);
                HumitureBean maxHumidityBean = null;
                for (HumitureBean humitureBean : humitureBeans) {
                    if (StrUtils.isEmpty(humitureBean.getHumidity())) continue;
                    else {
                        maxHumidityBean = humitureBean;
                        break;
                    }
                }
                // The first non-empty reading seeds both max and min. With no readings in view,
                // the bounds and the limit line keep their last values.
                HumitureBean minHumidityBean = maxHumidityBean;
                if (maxHumidityBean != null) {
                    for (HumitureBean humitureBean : humitureBeans) {
                        if (StrUtils.isEmpty(humitureBean.getHumidity())) continue;
                        else {
                            if (Double.parseDouble(humitureBean.getHumidity()) >= Double.parseDouble(maxHumidityBean.getHumidity())) {
                                maxHumidityBean = humitureBean;
                            }
                            if (Double.parseDouble(humitureBean.getHumidity()) <= Double.parseDouble(minHumidityBean.getHumidity())) {
                                minHumidityBean = humitureBean;
                            }
                        }
                    }
                    // Because every label call refreshes the max/min text, the average line and
                    // the y bounds, those stay in step with what is visible.
                    drawLimitLine(humitureBeans, Double.parseDouble(maxHumidityBean.getHumidity()), Double.parseDouble(minHumidityBean.getHumidity()), 10);
                    leftYAxis.setAxisMaximum((float) Double.parseDouble(maxHumidityBean.getHumidity()));
                    leftYAxis.setAxisMinimum((float) Double.parseDouble(minHumidityBean.getHumidity()));
                }

                Calendar c = CalendarUtils.getIntence();
                // The start and end labels use the entries at the truncated lowest and highest
                // visible x.
                c.setTimeInMillis(Long.parseLong(humitureBeanList.get(lowest).getWrite_time()) * 1000);
                int startYear = c.get(Calendar.YEAR);
                int startMonth = c.get(Calendar.MONTH) + 1;
                int startDay = c.get(Calendar.DAY_OF_MONTH);
                int startHour = c.get(Calendar.HOUR_OF_DAY);
                int startMinute = c.get(Calendar.MINUTE);
                startTime.setText(startYear + "/" + (startMonth > 9 ? startMonth : ("0" + startMonth)) + "/" + (startDay > 9 ? startDay : ("0" + startDay)) + " " + (startHour > 9 ? startHour : ("0" + startHour)) + ":" + (startMinute > 9 ? startMinute : ("0" + startMinute)));

                c.setTimeInMillis(Long.parseLong(humitureBeanList.get(highest).getWrite_time()) * 1000);
                int endYear = c.get(Calendar.YEAR);
                int endMonth = c.get(Calendar.MONTH) + 1;
                int endDay = c.get(Calendar.DAY_OF_MONTH);
                int endHour = c.get(Calendar.HOUR_OF_DAY);
                int endMinute = c.get(Calendar.MINUTE);
                endTime.setText(endYear + "/" + (endMonth > 9 ? endMonth : ("0" + endMonth)) + "/" + (endDay > 9 ? endDay : ("0" + endDay)) + " " + (endHour > 9 ? endHour : ("0" + endHour)) + ":" + (endMinute > 9 ? endMinute : ("0" + endMinute)));

                // The width is in list entries, so in minutes. Under 1440 (a day) labels read
                // HH:mm; under 10080 (a week) a weekday; under 43200 (30 days) MM:dd; otherwise an
                // English month name.
                float distance = highestVisibleX - lowestVisibleX;
                c.setTimeInMillis(Long.parseLong(s) * 1000);
                int month = c.get(Calendar.MONTH) + 1;
                int day = c.get(Calendar.DAY_OF_MONTH);
                int week = c.get(Calendar.DAY_OF_WEEK);
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);
                if (distance < 1440) {
                    return (hour > 9 ? hour : ("0" + hour)) + ":" + (minute > 9 ? minute : ("0" + minute));
                } else if (distance < 10080) {
                    return DateUtils.getWeekDate(week);
                } else if (distance < 43200) {
                    return (month > 9 ? month : ("0" + month)) + ":" + (day > 9 ? day : ("0" + day));
                } else {
                    return DateUtils.getEnglishMonth(String.valueOf(month));
                }
            }
        });
        // Together with granularity 1, x values stay whole indexes into humitureBeanList.
        xAxis.setAxisMinimum(0f);
        //设置x轴的最小间隔，防止在放大的时候，x轴会有重复值
        xAxis.setGranularity(1f);
        //纵坐标的设置
        //设置左侧Y轴
        //设置y轴最小值
        leftYAxis.setAxisMinimum(0f);
        //设置右侧Y轴
        //设置y轴最小值
        rightYaxis.setAxisMinimum(0f);
        /*
             图例的设置
        * */
        legend = lineChart.getLegend();
        //设置图例的显示
        legend.setEnabled(false);
    }

    /**
     * Styles the single humidity line as a smooth curve with no point circles. Value labels get a
     * formatter but are switched off.
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color) {
        lineDataSet.setColor(color);
        //设置线的宽度
        lineDataSet.setLineWidth(1f);
        //设置数字显示的大小
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);
        //设置两个点之间的线为曲线
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setCubicIntensity(0.2f);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Two decimals plus a percent sign, so 45.5 becomes "45.50%".
                DecimalFormat decimalFormat = new DecimalFormat(".00");
                String p = decimalFormat.format(value);
                return p + "%";
            }
        });
        lineDataSet.setDrawValues(false);
    }

    /**
     * Turns each list entry into a chart point at its index, so x equals the position in
     * humitureBeans. Data is set only when at least one real reading exists.
     */
    public void showLineChart(List<HumitureBean> humitureBeans, String name, int color) {
        lineChart.notifyDataSetChanged();
        //设置数据
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < humitureBeans.size(); i++) {
            HumitureBean humitureBean = humitureBeans.get(i);
            LogUtils.logD("data.getTemperature():" + humitureBean.getHumidity());
            LogUtils.logD("data.getWrite_time():" + humitureBean.getWrite_time());
            // Points with an empty humidity, which includes every minute filler, are still added
            // at y 0 with false as the third argument, so x positions match list indexes.
            if (StrUtils.isEmpty(humitureBean.getHumidity())) {
                entries.add(new Entry(i, 0, false));
            } else {
                entries.add(new Entry(i, Float.parseFloat(humitureBeans.get(i).getHumidity()), true));
            }
        }
        //一个LineDataSet就是一条线
        LineDataSet lineDataSet = new LineDataSet(entries, name);
        initLineDataSet(lineDataSet, color);
        LineData lineData = new LineData(lineDataSet);
        // Max and min are seeded with the first non-empty reading, which keeps parseDouble off the
        // empty fillers.
        HumitureBean firstHumidityBean = null;
        for (HumitureBean humitureBean : humitureBeans) {
            if (StrUtils.isEmpty(humitureBean.getHumidity())) continue;
            else {
                firstHumidityBean = humitureBean;
                break;
            }
        }
        HumitureBean maxHumitureBean = firstHumidityBean;
        HumitureBean minHumitureBean = firstHumidityBean;
        if (firstHumidityBean != null) {
            // 计算最大值
            for (HumitureBean humitureBean : humitureBeans) {
                if (StrUtils.isEmpty(humitureBean.getHumidity())) continue;
                else {
                    // The >= and <= tests let a later equal reading replace an earlier one; the
                    // values are the same either way.
                    if (Double.parseDouble(humitureBean.getHumidity()) >= Double.parseDouble(maxHumitureBean.getHumidity())) {
                        maxHumitureBean = humitureBean;
                    }
                    if (Double.parseDouble(humitureBean.getHumidity()) <= Double.parseDouble(minHumitureBean.getHumidity())) {
                        minHumitureBean = humitureBean;
                    }
                }
            }
            //显示平均
            drawLimitLine(humitureBeanList, Double.parseDouble(maxHumitureBean.getHumidity()), Double.parseDouble(minHumitureBean.getHumidity()), 10);
            // With no readings at all, setData is skipped and the chart keeps its previous data.
            lineChart.setData(lineData);
            leftYAxis.setAxisMaximum((float) Double.parseDouble(maxHumitureBean.getHumidity()));
            leftYAxis.setAxisMinimum((float) Double.parseDouble(minHumitureBean.getHumidity()));
            //x轴显示范围
            lineChart.setVisibleXRangeMinimum(5);
            lineChart.setVisibleXRangeMaximum(520000);
            //刷新时定位到第几个
            lineChart.moveViewToX(humitureBeans.size());
        }
    }

    /**
     * Writes max and min into the labels, then draws a dashed average line over the non-empty
     * readings. An empty set returns after the labels are written and leaves the old line in
     * place.
     */
    private void drawLimitLine(List<HumitureBean> humitureBeans, double max, double min, double temperatureRange) {
        maxTemper.setText((float) max + "%");
        minTemper.setText((float) min + "%");
        int count = 0;
        float range = 0;
        for (HumitureBean humitureBean : humitureBeans) {
            if (StrUtils.isEmpty(humitureBean.getHumidity())) continue;
            else {
                range = range + Float.parseFloat(humitureBean.getHumidity());
                count = count + 1;
            }
        }
        // Without this check, range / (count * 1.0) would divide by zero when no reading is
        // present.
        if (count == 0) return;
        double averageTemperature = MathUtils.formatDouble(range / (count * 1.0));
        // An average of 0 removes the line rather than drawing one at the chart's base.
        if (averageTemperature == 0) {
            leftYAxis.removeAllLimitLines();
        } else {
            lineChart.getAxisRight().setEnabled(false);
            leftYAxis.enableGridDashedLine(5f, 5f, 0f);
            LimitLine tunnel_upper = new LimitLine((float) averageTemperature, averageTemperature + "%");
            tunnel_upper.setLineWidth(1f);
            tunnel_upper.setLineColor(Color.parseColor("#44D7B6"));
            tunnel_upper.enableDashedLine(10f, 5f, 0f);
            tunnel_upper.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
            tunnel_upper.setTextSize(15f);
            tunnel_upper.setTextColor(Color.parseColor("#44D7B6"));
            leftYAxis.setDrawLimitLinesBehindData(true);
            xAxis.setDrawLimitLinesBehindData(true);
            // Old lines are cleared first, so the axis carries one average line at a time.
            leftYAxis.removeAllLimitLines();
            leftYAxis.addLimitLine(tunnel_upper);
        }
    }

    /**
     * Has no effect until chart data with at least one data set exists.
     */
    public void setChartFillDrawable(Drawable drawable) {
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            LineDataSet lineDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillDrawable(drawable);
            lineChart.invalidate();
        }
    }

    /**
     * The marker gets the x-axis formatter. It must be attached after data is set, and invalidate
     * redraws the chart with it.
     */
    public void setMarkerView() {
        LineChartMarkView1 markerView = new LineChartMarkView1(mActivity, xAxis.getValueFormatter());
        markerView.setChartView(lineChart);
        lineChart.setMarker(markerView);
        lineChart.invalidate();
    }

    @Override
    public void initView() {
    }

    @Override
    public int getContentResId() {
        return R.layout.fragment_relative_humidity;
    }

    /**
     * Each range tab resets all tabs, highlights itself, and rescales by the list size over that
     * period's minute count (60, 1440, 10080, 43200, 525600). It then recomputes the bounds for
     * the new view.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_hour:
                initTabSelectState();
                tabHour.setBackgroundResource(R.drawable.shape_bg_blue_left_center);
                tabHour.setTextColor(Color.parseColor("#ffffff"));
                // For example, 2880 entries give 48 here, and 2 on the day tab.
                int scale = humitureBeanList.size() / 60;
                lineChart.setScale(scale);
                setAxisNum();
                lineChart.postInvalidate();
                break;
            case R.id.tab_day:
                initTabSelectState();
                tabDay.setBackgroundColor(Color.parseColor("#017AFE"));
                tabDay.setTextColor(Color.parseColor("#ffffff"));
                int scale1 = humitureBeanList.size() / 1440;
                lineChart.setScale(scale1);
                setAxisNum();
                lineChart.postInvalidate();
                break;
            case R.id.tab_week:
                initTabSelectState();
                tabWeek.setBackgroundColor(Color.parseColor("#017AFE"));
                tabWeek.setTextColor(Color.parseColor("#ffffff"));
                int scale2 = humitureBeanList.size() / 10080;
                lineChart.setScale(scale2);
                setAxisNum();
                lineChart.postInvalidate();
                break;
            case R.id.tab_month:
                initTabSelectState();
                tabMonth.setBackgroundColor(Color.parseColor("#017AFE"));
                tabMonth.setTextColor(Color.parseColor("#ffffff"));
                int scale3 = humitureBeanList.size() / 43200;
                lineChart.setScale(scale3);
                setAxisNum();
                lineChart.postInvalidate();
                break;
            case R.id.tab_year:
                initTabSelectState();
                // Only the two outer tabs use drawables, which end-shaped backgrounds need; the
                // middle tabs use a flat colour.
                tabYear.setBackgroundResource(R.drawable.shape_bg_blue_right_center);
                tabYear.setTextColor(Color.parseColor("#ffffff"));
                int scale4 = humitureBeanList.size() / 525600;
                lineChart.setScale(scale4);
                setAxisNum();
                lineChart.postInvalidate();
                break;
            case R.id.hint_close:
                hintView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Puts all five tabs back to a transparent background and light blue text, so callers only
     * need to style the selected one.
     */
    private void initTabSelectState() {
        tabHour.setBackgroundColor(Color.parseColor("#00000000"));
        tabHour.setTextColor(Color.parseColor("#A3CEFE"));
        tabDay.setBackgroundColor(Color.parseColor("#00000000"));
        tabDay.setTextColor(Color.parseColor("#A3CEFE"));
        tabWeek.setBackgroundColor(Color.parseColor("#00000000"));
        tabWeek.setTextColor(Color.parseColor("#A3CEFE"));
        tabMonth.setBackgroundColor(Color.parseColor("#00000000"));
        tabMonth.setTextColor(Color.parseColor("#A3CEFE"));
        tabYear.setBackgroundColor(Color.parseColor("#00000000"));
        tabYear.setTextColor(Color.parseColor("#A3CEFE"));
    }

    /**
     * Recomputes max, min, the average line and the y bounds for the visible window, as the
     * formatter does but without touching labels.
     */
    private void setAxisNum() {
        float lowestVisibleX = lineChart.getLowestVisibleX();
        float highestVisibleX = lineChart.getHighestVisibleX();
        List<HumitureBean> humitureBeans = humitureBeanList.subList((int) lowestVisibleX, (int) highestVisibleX);
        HumitureBean firstHumidityBean = null;
        for (HumitureBean humitureBean : humitureBeans) {
            if (StrUtils.isEmpty(humitureBean.getHumidity())) continue;
            else {
                firstHumidityBean = humitureBean;
                break;
            }
        }
        HumitureBean maxHumitureBean = firstHumidityBean;
        HumitureBean minHumitureBean = firstHumidityBean;
        if (firstHumidityBean != null) {
            // 计算最大值
            for (HumitureBean humitureBean : humitureBeans) {
                if (StrUtils.isEmpty(humitureBean.getHumidity())) continue;
                else {
                    if (Double.parseDouble(humitureBean.getHumidity()) >= Double.parseDouble(maxHumitureBean.getHumidity())) {
                        maxHumitureBean = humitureBean;
                    }
                    if (Double.parseDouble(humitureBean.getHumidity()) <= Double.parseDouble(minHumitureBean.getHumidity())) {
                        minHumitureBean = humitureBean;
                    }
                }
            }

            //显示平均
            drawLimitLine(humitureBeans, Double.parseDouble(maxHumitureBean.getHumidity()), Double.parseDouble(minHumitureBean.getHumidity()), 10);
            leftYAxis.setAxisMaximum((float) Double.parseDouble(maxHumitureBean.getHumidity()));
            leftYAxis.setAxisMinimum((float) Double.parseDouble(minHumitureBean.getHumidity()));
        }
    }

    /**
     * Posts the token and the device's facility number, then caches and expands the returned list.
     * The refresh spinner stops in onFinish, which runs whether or not the call succeeds.
     */
    private void getDatas() {
        Map map = new HashMap<>();
        map.put("token", App.getToken());
        map.put("facility_number", devcieBean.getFacility_number());
        RequestBody requestBody = convertMapToBody(map);
        App.getService().getNetApiService().getTemperatureDatas(requestBody, new DefaultObserver() {
            @Override
            public void onSuccess(int code, JsonElement data, JsonObject object) {
                //处理数据
                humitureBeans = JsonUtils.getList(data, HumitureBean.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The cache holds the raw, unexpanded list; initData reads it back and
                        // expands it again.
                        spUtil.putString("temperature_humidity_data", JsonUtils.toJson(humitureBeans));
                        //填充数组
                        int size = humitureBeans.size();
                        humitureBeanList.clear();
                        // Same minute gap filling as in initData: one empty entry per whole minute
                        // between neighbouring readings.
                        for (int i = 0; i < size; i++) {
                            int index = i + 1;
                            if (index != size) {
                                humitureBeanList.add(humitureBeans.get(i));
                                long time1 = Long.parseLong(humitureBeans.get(i).getWrite_time());
                                long time2 = Long.parseLong(humitureBeans.get(i + 1).getWrite_time());
                                long l = (time2 - time1) / 60;
                                for (int j = 1; j < l; j++) {
                                    HumitureBean humitureBean = new HumitureBean();
                                    humitureBean.setWrite_time(String.valueOf(j * 60 + time1));
                                    humitureBeanList.add(humitureBean);
                                }
                            } else {
                                humitureBeanList.add(humitureBeans.get(i));
                            }
                        }

                        //设置坐标轴间隔
                        int scale = humitureBeanList.size() / 60;
                        lineChart.setScale(scale);
                        showLineChart(humitureBeanList, " ", Color.parseColor("#0091FF"));
                        setMarkerView();
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
                RefreshLayoutUtils.finish(refreshLayout);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreateView.
        mActivity.unregisterReceiver(receiver);
    }
}
