/*
 * Shows one device's current temperature and a scrollable history chart, and uploads readings
 * pulled from the device over Bluetooth. Server history from getDatas, or the copy cached in
 * SPUtil by the last fetch, is expanded into humitureBeanList with one slot per minute and empty
 * placeholders filling the gaps. That list backs the chart, the x-axis formatter, the zoom tabs
 * and the max/min/average labels. A broadcast receiver registered in onCreateView and removed in
 * onDestroy handles adapter state, connection and characteristic events. After a connection it
 * requests history, collects decoded 8-byte records in historyHumitureList, and on the end marker
 * uploads them through sysnchronizationData, which reloads the chart. Temperatures are stored and
 * plotted in Celsius plus a fixed offset; the unit toggle changes only the header, the
 * max/min/average text and the marker.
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
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.pribenex.thermometer.view.LineChartMarkView;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class TemperatureFragment extends BaseFrament implements View.OnClickListener {

    private int temperatureUnit = 0;//温度单位  0摄氏度 1华氏度
    private TextView unitCelsius, unitFahrenheit;
    private TextView tabHour, tabDay, tabWeek, tabMonth, tabYear;
    private TextView startTime, endTime, updateTime;
    private TextView temperatureNum;
    private ImageView hintClose;
    private FrameLayout hintView;
    private FrameLayout currentView;
    private TextView temperatureState;
    private DeviceBean devcieBean;
    /**
     * Raw server records from the last successful getDatas call, in server order; it stays null
     * until the first fetch succeeds, and the end-of-history thread below branches on that null.
     */
    private List<HumitureBean> humitureBeans;
    private SPUtil spUtil;

    private LineChart lineChart;
    private SmartRefreshLayout refreshLayout;
    private TextView maxTemper, minTemper;
    private XAxis xAxis;
    private YAxis leftYAxis, rightYaxis;
    private Legend legend;
    private LimitLine limitLine;
    private BluetoothAdapter bluetoothAdapter;

    //蓝牙启动  蓝牙连接 特征值改变  读取特征值 发送特征值
    private static final String android_action_state_changed = "android.bluetooth.adapter.action.STATE_CHANGED";//蓝牙状态改变
    private static final String connection_is_success = "connection_is_success";//连接成功
    private static final String characteristic_changed = "Characteristic_Changed";//特征值改变 收到消息
    private static final String characteristic_write = "onCharacteristicWrite";//发送特征值
    private static final String characteristic_read = "Characteristic_Read";//读取特征值
    private static final String refresh_device_bean = "refresh_device_bean";
    private static final String temperature_humidity_data = "temperature_humidity_data";//温湿度数据
    //蓝牙监听广播
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        // All actions arrive on this one receiver, and each branch tests the action independently.
        // An intent matching none of them is ignored, including the registered
        // "bluetooth_disconnect" and "ConnectionState_Change" actions, which have no branch here.
        @Override
        public void onReceive(Context context, Intent intent) {

            // The sender supplies a fresh device in the "device_bean" extra; initData then redraws
            // the header, the alarm state and the cached chart for it.
            if (refresh_device_bean.equals(intent.getAction())) {
                devcieBean = (DeviceBean) intent.getSerializableExtra("device_bean");
                initData();
            }
            //蓝牙状态改变
            if (android_action_state_changed.equals(intent.getAction())) {
                // STATE_TURNING_OFF falls through to STATE_OFF, so the hint appears as soon as
                // shutdown starts. STATE_ON restarts discovery and hides the hint, and
                // STATE_TURNING_ON only logs.
                switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {

                    case BluetoothAdapter.STATE_TURNING_OFF:
                    case BluetoothAdapter.STATE_OFF:
                        hintView.setVisibility(View.VISIBLE);
                        Log.d("aaa", "STATE_TURNING_OFF 手机蓝牙正在关闭");
                        break;
                    case BluetoothAdapter.STATE_ON:
                        BluetoothUtils.doDiscovry();
                        hintView.setVisibility(View.GONE);
                        Log.d("aaa", "STATE_ON 手机蓝牙开启");
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        Log.d("aaa", "STATE_TURNING_ON 手机蓝牙正在开启");
                        break;
                }
            }
            // History retrieval begins only after a successful connection: notifications are
            // enabled first, then a one-byte zero is written. The 500 ms pause separates the two
            // calls, and it blocks whatever thread delivers this broadcast.
            if (connection_is_success.equals(intent.getAction())) {
                LogUtils.logD("success:" + intent.getBooleanExtra("success", false));
                BluetoothUtils.historyNotifyData();//打开监听历史数据接收
                SystemClock.sleep(500);
                BluetoothUtils.writeHistoryData(new byte[]{(byte) 0x00});

            }

            // Each notification carries a run of history bytes. It is either the end marker, which
            // triggers the merge and upload, or a payload that is decoded and appended to
            // historyHumitureList.
            if (characteristic_changed.equals(intent.getAction())) {

                byte[] valueChange = intent.getByteArrayExtra("bytes");
                LogUtils.logD("nofityDatas33333:" + JsonUtils.toJson(valueChange));
                if (valueChange == null) {
                    return;
                }
                LogUtils.logD("JsonUtils.toJson(valueChange):" + JsonUtils.toJson(valueChange).contains("-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,"));
                // The end of history is detected on the JSON text of the byte array: ten
                // consecutive -1 values, that is ten 0xFF bytes, anywhere in the packet mean the
                // device has no more records.
                if (JsonUtils.toJson(valueChange).contains("-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,")) {//no more data
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The merge runs on a new thread so the reversals, scans and upload
                            // request stay off the receiver's thread. If server data is already
                            // loaded it merges at once; otherwise the else branch waits 5 seconds
                            // for getDatas to land and then tries once.
                            if (humitureBeans != null) {
                                if (historyHumitureList.size() > 0) {
                                    //找出比最新蓝牙数据更新的服务器数据
                                    Collections.reverse(historyHumitureList);
                                    HumitureBean headBean = historyHumitureList.get(0);//最新的蓝牙数据
                                    List<HumitureBean> reduceBeans = new ArrayList<>();
                                    Collections.reverse(humitureBeans);//最新的接口请求数据
                                    for (int i = 0; i < humitureBeans.size(); i++) {
                                        // Write times are decimal-second strings compared as text,
                                        // which matches numeric order only while both have the
                                        // same digit count. The loop collects server records newer
                                        // than headBean and stops at the first one that is not
                                        // newer.
                                        if (headBean.getWrite_time().compareTo(humitureBeans.get(i).getWrite_time()) < 0) {
                                            reduceBeans.add(humitureBeans.get(i));
                                        } else {
                                            break;
                                        }
                                    }
                                    //处理数据 删除 服务器有  蓝牙有的数据
                                    for (HumitureBean reduceBean : reduceBeans) {
                                        for (HumitureBean history : historyHumitureList) {
                                            if (reduceBean.getWrite_time().equals(history.getWrite_time())) {
                                                historyHumitureList.remove(history);
                                                break;
                                            }
                                        }
                                    }
                                    LogUtils.logD("historyHumitureList.size:" + historyHumitureList.size() + "");
                                    // The remaining device records are sent as one JSON array, and
                                    // the list is cleared either way, so the next history run
                                    // starts empty.
                                    if (historyHumitureList.size() != 0) {
                                        sysnchronizationData(JsonUtils.toJson(historyHumitureList));
                                    }
                                    historyHumitureList.clear();
                                }
                            } else {
                                // The server list is still null here, so this sleep gives getDatas
                                // time to succeed. If it still has not succeeded, nothing is
                                // uploaded and the collected records stay in historyHumitureList
                                // for the next end marker.
                                SystemClock.sleep(5000);
                                if (humitureBeans != null && historyHumitureList.size() > 0) {
                                    //找出比最新蓝牙数据更新的服务器数据
                                    Collections.reverse(historyHumitureList);
                                    HumitureBean headBean = historyHumitureList.get(0);//最新的蓝牙数据
                                    List<HumitureBean> reduceBeans = new ArrayList<>();
                                    Collections.reverse(humitureBeans);//最新的接口请求数据
                                    for (int i = 0; i < humitureBeans.size(); i++) {
                                        if (headBean.getWrite_time().compareTo(humitureBeans.get(i).getWrite_time()) < 0) {
                                            reduceBeans.add(humitureBeans.get(i));
                                        } else {
                                            break;
                                        }
                                    }
                                    //处理数据 删除 服务器有  蓝牙有的数据
                                    for (HumitureBean reduceBean : reduceBeans) {
                                        for (HumitureBean history : historyHumitureList) {
                                            if (reduceBean.getWrite_time().equals(history.getWrite_time())) {
                                                historyHumitureList.remove(history);
                                                break;
                                            }
                                        }
                                    }
                                    if (historyHumitureList.size() != 0) {
                                        sysnchronizationData(JsonUtils.toJson(historyHumitureList));
                                    }
                                    historyHumitureList.clear();
                                }
                            }
                        }
                    }).start();

                } else {
                    String write_time1 = "", write_time2 = "", write_time3 = "", write_time4 = "";
                    String tem1 = "", tem2 = "", hum1 = "", hum2 = "";
                    HumitureBean hisBean = null;
                    // The payload is read as consecutive 8-byte records: bytes 0 to 3 are the
                    // write time, 4 and 5 the temperature, 6 and 7 the humidity, all big-endian.
                    // Trailing bytes that do not complete a record are never turned into a bean.
                    for (int i = 0; i < valueChange.length; i++) {
                        int position = (i) % 8;
                        switch (position) {
                            case 0:
                                hisBean = new HumitureBean();
                                // Each byte is masked to 0 to 255 and printed as two hex digits,
                                // so concatenating the slots rebuilds the big-endian value as a
                                // hex string.
                                write_time1 = String.format("%02x", valueChange[i] & 0xFF);
                                break;
                            case 1:
                                write_time2 = String.format("%02x", valueChange[i] & 0xFF);
                                break;
                            case 2:
                                write_time3 = String.format("%02x", valueChange[i] & 0xFF);
                                break;
                            case 3:
                                write_time4 = String.format("%02x", valueChange[i] & 0xFF);
                                break;
                            case 4:
                                tem1 = String.format("%02x", valueChange[i] & 0xFF);
                                break;
                            case 5:
                                tem2 = String.format("%02x", valueChange[i] & 0xFF);
                                break;
                            case 6:
                                hum1 = String.format("%02x", valueChange[i] & 0xFF);
                                break;
                            case 7:
                                hum2 = String.format("%02x", valueChange[i] & 0xFF);
                                if (StrUtils.isEmpty(write_time1 + write_time2 + write_time3 + write_time4)
                                        || StrUtils.isEmpty(tem1 + tem2)
                                        || StrUtils.isEmpty(hum1 + hum2)) {
                                    break;
                                }
                                // Example: bytes 00 00 0e 10 give "00000e10", which parses to 3600
                                // seconds. The value is stored as a decimal string, the same form
                                // getDatas and initData parse.
                                long timeSecond = Long.parseLong(write_time1 + write_time2 + write_time3 + write_time4, 16);

                                // Temperature is in hundredths of a degree. For example, 09 c4
                                // gives 2500, which is 25.0 degrees.
                                int temInt = Integer.parseInt(tem1 + tem2, 16);
                                // Values above 32768 are turned negative by subtracting 65536. For
                                // example, ff 38 gives 65336, which becomes -200, that is -2.0
                                // degrees.
                                if (temInt > 32768) {// 负温度按有符号16位处理
                                    temInt -= 65536;
                                }
                                // Humidity is in tenths of a percent. For example, 02 58 gives
                                // 600, which is 60.0.
                                int humInt = Integer.parseInt(hum1 + hum2, 16);
                                double temDouble = temInt / 100.0;
                                double humDouble = humInt / 10.0;
                                hisBean.setWrite_time(String.valueOf(timeSecond));
                                hisBean.setTemperature(String.valueOf(temDouble));
                                hisBean.setHumidity(String.valueOf(humDouble));
                                // Each record is tagged with the current device's facility number,
                                // so devcieBean must be set before any history arrives.
                                hisBean.setFacility_number(devcieBean.getFacility_number());
                                // Setting hisBean back to null after appending means a new bean
                                // only appears at the next record's first byte.
                                historyHumitureList.add(hisBean);
                                hisBean = null;
                                break;
                        }
                    }
                }

            }
            // Read and write confirmations are only logged; they have no effect on state.
            if (characteristic_read.equals(intent.getAction())) {
                LogUtils.logD("readDatas44444:" + JsonUtils.toJson(intent.getByteArrayExtra("bytes")));

            }

            if (characteristic_write.equals(intent.getAction())) {
                LogUtils.logD("writeDatas3333:" + JsonUtils.toJson(intent.getByteArrayExtra("bytes")));
            }

        }
    };
    /**
     * Decoded device records waiting for the end marker. The receiver appends to it and the merge
     * thread reverses, prunes and clears it, so both threads touch the same list.
     */
    private List<HumitureBean> historyHumitureList = new ArrayList<>();
    /**
     * One entry per minute between the first and last server record, with placeholders that hold
     * only a write time. A chart x value is an index into this list, and the formatter, zoom tabs,
     * unit toggle and setAxisNum all read it.
     */
    private List<HumitureBean> humitureBeanList = new ArrayList<>();

    /**
     * Leaves devcieBean null; onCreateView then fills it from the activity intent.
     */
    public TemperatureFragment() {
    }

    /**
     * Used when the host creates the fragment directly with the device to show.
     */
    public TemperatureFragment(DeviceBean devcieBean) {
        this.devcieBean = devcieBean;
    }

    /**
     * Added to every plotted temperature, limit line and Y-axis bound so they stay aligned. A
     * reading down to -30 still plots at zero or above, while text labels come from the unshifted
     * bean values.
     */
    private int temperatureOffset = 30;
    private LineChartMarkView mv;
    /**
     * Runs the list expansion in initData and getDatas as posted runnables; the chart calls inside
     * them go through runOnUiThread.
     */
    private Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentResId(), container, false);
        // A fragment the system recreates through the no-argument constructor takes the device
        // from the activity's "device_bean" extra.
        if (devcieBean == null) {
            devcieBean = (DeviceBean) mActivity.getIntent().getSerializableExtra("device_bean");
        }

        updateTime = view.findViewById(R.id.update_time);
        unitCelsius = view.findViewById(R.id.unit_celsius);
        unitFahrenheit = view.findViewById(R.id.unit_fahrenheit);
        tabHour = view.findViewById(R.id.tab_hour);
        tabDay = view.findViewById(R.id.tab_day);
        tabWeek = view.findViewById(R.id.tab_week);
        tabMonth = view.findViewById(R.id.tab_month);
        tabYear = view.findViewById(R.id.tab_year);
        hintClose = view.findViewById(R.id.hint_close);
        hintView = view.findViewById(R.id.hint_view);
        temperatureNum = view.findViewById(R.id.temperature_num);
        startTime = view.findViewById(R.id.start_time);
        endTime = view.findViewById(R.id.end_time);
        lineChart = view.findViewById(R.id.line_chart);
        currentView = view.findViewById(R.id.current_view);
        temperatureState = view.findViewById(R.id.temperature_state);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        maxTemper = view.findViewById(R.id.max_temper);
        minTemper = view.findViewById(R.id.min_temper);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDatas();
            }
        });
        // The SPUtil instance holds the cached server JSON under temperature_humidity_data, which
        // getDatas writes and initData reads.
        spUtil = SPUtil.getInstance();
        unitCelsius.setOnClickListener(this);
        unitFahrenheit.setOnClickListener(this);
        tabHour.setOnClickListener(this);
        tabDay.setOnClickListener(this);
        tabWeek.setOnClickListener(this);
        tabMonth.setOnClickListener(this);
        tabYear.setOnClickListener(this);
        hintClose.setOnClickListener(this);

        // Discovery for this device's facility number starts only after the location permission is
        // granted and chackBluetooth reports true; denial and return callbacks do nothing.
        bluetoothAdapter = BluetoothUtils.initBlueTooth();
        PermissionUtils.requestPermission((AppCompatActivity)mActivity, new PermissionUtils.IPermissionListener() {
            @Override
            public void onGranted(List<String> list) {
                boolean b = BluetoothUtils.chackBluetooth();
                LogUtils.logD("bluetooth:" + b);
                if (b) {
                    BluetoothUtils.doDiscovry(devcieBean.getFacility_number());
                }
            }

            @Override
            public void onDenied(List<String> list) {

            }

            @Override
            public void onComeBack() {

            }
        }, PermissionUtils.locationPermission);

        //注册蓝牙监听
        IntentFilter intentFilter = new IntentFilter();
        // The custom action strings must match what the Bluetooth utilities broadcast, or the
        // receiver never sees those events.
        intentFilter.addAction(refresh_device_bean);//刷新devcieBean
        intentFilter.addAction("bluetooth_disconnect");
        intentFilter.addAction(characteristic_read);
        intentFilter.addAction("ConnectionState_Change");
        intentFilter.addAction(characteristic_changed);
        intentFilter.addAction(characteristic_write);
        intentFilter.addAction(connection_is_success);
        intentFilter.addAction(android_action_state_changed);//蓝牙状态改变
        mActivity.registerReceiver(receiver, intentFilter);
        // The hint shows when the adapter is absent or Bluetooth is off, and hides otherwise; the
        // receiver updates it later as the adapter state changes.
        if (BluetoothUtils.bluetoothAdapter == null) {
            //该设备不支持蓝牙
            hintView.setVisibility(View.VISIBLE);
        } else {

            if (BluetoothUtils.chackBluetooth()) {
                hintView.setVisibility(View.GONE);
            } else {
                hintView.setVisibility(View.VISIBLE);
            }
        }
        // initChart must run before initData and getDatas, because it assigns xAxis and leftYAxis,
        // which showLineChart and drawLimitLine use.
        initChart(lineChart);
        // initData draws from the local cache straight away. getDatas then fetches fresh server
        // data and redraws over it, and it also caches that data for the next start.
        initData();
        getDatas();
        // The hour tab is highlighted at start to match the 60-minute scale that initData and
        // getDatas apply when they draw.
        initTabSelectState();
        tabHour.setBackgroundResource(R.drawable.shape_bg_blue_left_center);
        tabHour.setTextColor(Color.parseColor("#ffffff"));
        return view;
    }

    @Override
    public int getContentResId() {
        return R.layout.fragment_temperature;
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener(View view) {

    }

    @Override
    public void onClick(View view) {
        // Only the unit cases use these. They hold the visible beans with the highest and lowest
        // temperature, so the labels can be redrawn in the new unit.
        HumitureBean minBean = null;
        HumitureBean maxBean = null;
        switch (view.getId()) {
            case R.id.unit_celsius:
                if (devcieBean == null) {
                    return;
                }
                // Only the display unit changes: the plotted points stay Celsius plus offset, and
                // the visible max, min and average are recomputed so drawLimitLine rewrites them
                // in degrees Celsius.
                temperatureUnit = 0;
                temperatureNum.setText(devcieBean.getTemperature() + "\u2103");
                unitCelsius.setBackgroundResource(R.drawable.shape_bg_blue_left_center);
                unitCelsius.setTextColor(Color.parseColor("#ffffff"));

                unitFahrenheit.setBackgroundResource(R.drawable.shape_bg_gray_right_center);
                unitFahrenheit.setTextColor(Color.parseColor("#4A4A4A"));

                float lowestVisibleX1 = lineChart.getLowestVisibleX();
                float highestVisibleX1 = lineChart.getHighestVisibleX();
                int left1 = (int) lowestVisibleX1;
                int right1 = (int) highestVisibleX1;
                // The visible window is cut out of humitureBeanList by truncated chart x values;
                // subList excludes the right index, so the bean at the rightmost visible position
                // is not counted.
                List<HumitureBean> visibleHumitureList2 = humitureBeanList.subList(left1, right1);
                for (HumitureBean bean : visibleHumitureList2) {
                    if (StrUtils.isEmpty(bean.getTemperature())) {
                        continue;
                    }
                    maxBean = bean;
                    minBean = bean;
                    break;
                }
                // If every visible slot is a placeholder, nothing is recomputed and the labels
                // keep their previous values.
                if (maxBean == null) {
                    return;
                }
                for (HumitureBean bean : visibleHumitureList2) {
                    if (StrUtils.isEmpty(bean.getTemperature())) {
                        continue;
                    }
                    // Because of >= and <=, ties move to the later bean, so among equal
                    // temperatures the last one in the window is chosen.
                    if (Double.parseDouble(bean.getTemperature()) >= Double.parseDouble(maxBean.getTemperature())) {
                        maxBean = bean;
                    }
                    if (Double.parseDouble(bean.getTemperature()) <= Double.parseDouble(minBean.getTemperature())) {
                        minBean = bean;
                    }
                }

                drawLimitLine(visibleHumitureList2, Double.parseDouble(maxBean.getTemperature()), Double.parseDouble(minBean.getTemperature()));
                if (mv != null) {
                    mv.setUnit(temperatureUnit);
                }

                lineChart.postInvalidate();
                break;
            case R.id.unit_fahrenheit:
                if (devcieBean == null) {
                    return;
                }
                // Mirrors the Celsius case with unit 1, so the header, the max/min/average text
                // and the marker show Fahrenheit through cToF.
                temperatureUnit = 1;
                temperatureNum.setText(cToF(devcieBean.getTemperature()) + "\u2109");
                unitCelsius.setBackgroundResource(R.drawable.shape_bg_gray_left_center);
                unitCelsius.setTextColor(Color.parseColor("#4A4A4A"));
                unitFahrenheit.setBackgroundResource(R.drawable.shape_bg_blue_right_center);
                unitFahrenheit.setTextColor(Color.parseColor("#ffffff"));

                float lowestVisibleX2 = lineChart.getLowestVisibleX();
                float highestVisibleX2 = lineChart.getHighestVisibleX();
                int left2 = (int) lowestVisibleX2;
                int right2 = (int) highestVisibleX2;
                List<HumitureBean> visibleHumitureList3 = humitureBeanList.subList(left2, right2);
                for (HumitureBean bean : visibleHumitureList3) {
                    if (StrUtils.isEmpty(bean.getTemperature())) {
                        continue;
                    }
                    maxBean = bean;
                    minBean = bean;
                    break;
                }
                if (maxBean == null) {
                    return;
                }
                for (HumitureBean bean : visibleHumitureList3) {
                    if (StrUtils.isEmpty(bean.getTemperature())) {
                        continue;
                    }
                    if (Double.parseDouble(bean.getTemperature()) >= Double.parseDouble(maxBean.getTemperature())) {
                        maxBean = bean;
                    }
                    if (Double.parseDouble(bean.getTemperature()) <= Double.parseDouble(minBean.getTemperature())) {
                        minBean = bean;
                    }
                }

                drawLimitLine(visibleHumitureList3, Double.parseDouble(maxBean.getTemperature()), Double.parseDouble(minBean.getTemperature()));
                if (mv != null) {
                    mv.setUnit(temperatureUnit);
                }
                lineChart.postInvalidate();
                break;
            // Each tab zooms the chart by the number of whole periods of its length in
            // humitureBeanList, with one entry per minute. This one uses 60 minutes, so a
            // 600-entry list gives scale 10 and about one hour in view.
            case R.id.tab_hour:
                initTabSelectState();
                tabHour.setBackgroundResource(R.drawable.shape_bg_blue_left_center);
                tabHour.setTextColor(Color.parseColor("#ffffff"));

                // Integer division truncates, so a list shorter than the period gives a scale of
                // 0. Unlike the other tabs, this one does not return early on an empty list.
                int scaleXH = humitureBeanList.size() / 60;
                lineChart.setScale(scaleXH);
                setAxisNum();
                lineChart.postInvalidate();
                break;
            case R.id.tab_day:
                if (humitureBeanList.size() == 0) {
                    return;
                }
                initTabSelectState();
                tabDay.setBackgroundColor(Color.parseColor("#017AFE"));
                tabDay.setTextColor(Color.parseColor("#ffffff"));

                // 1440 minutes per day. For example, 2880 entries give scale 2, so about one day
                // of the two is visible.
                int scaleXD = humitureBeanList.size() / 1440;
                lineChart.setScale(scaleXD);
                setAxisNum();
                lineChart.postInvalidate();
                break;
            case R.id.tab_week:
                if (humitureBeanList.size() == 0) {
                    return;
                }
                initTabSelectState();
                tabWeek.setBackgroundColor(Color.parseColor("#017AFE"));
                tabWeek.setTextColor(Color.parseColor("#ffffff"));

                // 10080 minutes per week.
                int scaleXW = humitureBeanList.size() / 10080;
                lineChart.setScale(scaleXW);
                setAxisNum();
                lineChart.postInvalidate();
                break;
            case R.id.tab_month:
                if (humitureBeanList.size() == 0) {
                    return;
                }
                initTabSelectState();
                tabMonth.setBackgroundColor(Color.parseColor("#017AFE"));
                tabMonth.setTextColor(Color.parseColor("#ffffff"));

                // 43200 minutes, that is 30 days of minute slots.
                int scaleXM = humitureBeanList.size() / 43200;
                lineChart.setScale(scaleXM);
                setAxisNum();
                lineChart.postInvalidate();
                break;
            case R.id.tab_year:
                if (humitureBeanList.size() == 0) {
                    return;
                }
                initTabSelectState();
                tabYear.setBackgroundResource(R.drawable.shape_bg_blue_right_center);
                tabYear.setTextColor(Color.parseColor("#ffffff"));

                // 525600 minutes, that is 365 days of minute slots.
                int scaleXY = humitureBeanList.size() / 525600;
                lineChart.setScale(scaleXY);
                setAxisNum();
                lineChart.postInvalidate();
                break;
            // Hides the Bluetooth hint until the next adapter state broadcast shows it again.
            case R.id.hint_close:
                hintView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Parses a Celsius string and rounds the result through MathUtils.formatDouble. For example,
     * "25" gives 25 × 9 / 5 + 32 = 77. A string that is not a number throws NumberFormatException.
     */
    private double cToF(String temperature) {
        double c = Double.parseDouble(temperature);
        double f = c * 9.0 / 5.0 + 32;
        return MathUtils.formatDouble(f);
    }

    // 按数值比较温度与高温报警值，无法解析时按字符串比较
    private boolean isNotAboveAlarm(String temperature, String alarm) {
        try {
            return Double.parseDouble(temperature) <= Double.parseDouble(alarm);
        } catch (NumberFormatException e) {
            return temperature.compareTo(alarm) <= 0;
        }
    }


    /**
     * Posts the token and a JSON array of device records. On success it calls getDatas, so the
     * chart reloads and now includes the uploaded rows.
     */
    private void sysnchronizationData(String device_data) {
        Map<String, String> params = new HashMap<>();
        params.put("token", App.getToken());
        params.put("data", device_data);
        RequestBody body = convertMapToBody(params);
        App.getService().getNetApiService().synchronizationData(body, new DefaultObserver() {
            @Override
            public void onSuccess(int code, JsonElement element, JsonObject jsonObject) {
                getDatas();
            }
        });
    }

    /**
     * Redraws everything that depends on devcieBean: the last-update line, the current temperature
     * in the selected unit, and the FINE or WARNING state. It then rebuilds the chart from the
     * cached server list; the unit buttons are always reset to the Celsius look.
     */
    private void initData() {
        //更新时间
        Calendar mCalendar = CalendarUtils.getIntence();
        // updatetime is a string of epoch seconds, multiplied by 1000 for the Calendar; a missing
        // or non-numeric value throws here.
        mCalendar.setTimeInMillis(Long.parseLong(devcieBean.getUpdatetime()) * 1000);
        int year = mCalendar.get(Calendar.YEAR);
        int month = mCalendar.get(Calendar.MONTH) + 1;
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = mCalendar.get(Calendar.MINUTE);
        // Hour, minute and month are zero-padded through the > 9 test, so 7:05 prints "07:05"; the
        // day of month is printed without padding.
        updateTime.setText("Last update: " + (hour > 9 ? hour : "0" + hour) + ":" + (minute > 9 ? minute : "0" + minute) + "  " + year + "/"
                + (month > 9 ? month : "0" + month) + "/" + day);

        //显示温湿度 摄氏度
        unitCelsius.setBackgroundResource(R.drawable.shape_bg_blue_left_center);
        unitCelsius.setTextColor(Color.parseColor("#ffffff"));
        unitFahrenheit.setBackgroundResource(R.drawable.shape_bg_gray_right_center);
        unitFahrenheit.setTextColor(Color.parseColor("#4A4A4A"));
        // Keeps the header in the currently selected unit even though the buttons above were just
        // reset to Celsius.
        if (temperatureUnit == 0) {
            temperatureNum.setText(devcieBean.getTemperature() + "\u2103");
        } else {
            temperatureNum.setText(cToF(devcieBean.getTemperature()) + "\u2109");
        }


        // With temperature "25.5" and alarm "30", the numeric comparison gives 25.5 <= 30, so the
        // card shows the blue FINE state; anything above the alarm shows the WARNING state.
        if (isNotAboveAlarm(devcieBean.getTemperature(), devcieBean.getTemperatureHighTemperatureAlam())) {
            currentView.setBackgroundResource(R.mipmap.icon_temperature_bg_blue);
            temperatureState.setText("FINE");
            temperatureState.setTextColor(Color.parseColor("#0479FC"));
        } else {
            currentView.setBackgroundResource(R.mipmap.icon_temperature_bg);
            temperatureState.setText("WARNING");
            temperatureState.setTextColor(Color.parseColor("#FA6400"));
        }

        //显示本地缓存的图表数据
        handler.post(new Runnable() {
            @Override
            public void run() {
                spUtil.getString(temperature_humidity_data);
                // Reads the list that getDatas last stored; if nothing was cached, the method
                // returns and the chart stays as it was.
                List<HumitureBean> savaHumitureBeans = JsonUtils.getList(spUtil.getString(temperature_humidity_data), HumitureBean.class);
                if (savaHumitureBeans.size() == 0) {
                    return;
                }
                int total = savaHumitureBeans.size();
                humitureBeanList.clear();
                for (int i = 0; i < total; i++) {
                    // Every record except the last is followed by placeholders that fill the gap
                    // to the next record.
                    if (i + 1 != total) {
                        humitureBeanList.add(savaHumitureBeans.get(i));
                        long now = Long.parseLong(savaHumitureBeans.get(i).getWrite_time());
                        long next = Long.parseLong(savaHumitureBeans.get(i + 1).getWrite_time());
                        // The number of whole minutes to the next record. For example, now=1000
                        // and next=1180 give 3, and j=1 and 2 add placeholders at 1060 and 1120; a
                        // gap under two minutes adds none.
                        long second = (next - now) / 60;
                        for (int j = 1; j < second; j++) {
                            HumitureBean humitureBean = new HumitureBean();
                            humitureBean.setWrite_time(String.valueOf(now + j * 60));
                            humitureBeanList.add(humitureBean);
                        }

                    } else {
                        humitureBeanList.add(savaHumitureBeans.get(i));
                    }
                }
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //取整60个数据
                        int scaleX = humitureBeanList.size() / 60;
                        // Zooms so about 60 slots, one hour, are visible. The marker is then
                        // rebuilt against the new data, and its unit is reset to Celsius.
                        lineChart.setScale(scaleX);
                        showLineChart(humitureBeanList, " ", Color.parseColor("#0091FF"));
                        setMarkerView();
                        if (mv != null) {
                            mv.setUnit(0);
                        }
                    }
                });
            }
        });


    }


    /**
     * Sets up the chart once per view: fixed padding, no vertical drag, auto Y scaling, both Y
     * axes hidden and no legend. It also installs the x-axis formatter, which doubles as the
     * visible-range updater.
     */
    private void initChart(LineChart mLineChart) {
        // 禁止Y轴拖动
        mLineChart.setDragYEnabled(false);
        mLineChart.setBackgroundColor(Color.TRANSPARENT);
        // The padding is converted from dp to pixels, so the plot keeps a 10 dp side margin and a
        // 20 dp top and bottom margin on any screen density.
        mLineChart.setViewPortOffsets(AppUtils.dp2px(mActivity, 10), AppUtils.dp2px(mActivity, 20), AppUtils.dp2px(mActivity, 10), AppUtils.dp2px(mActivity, 20));
        mLineChart.getDescription().setEnabled(false);
        //--------------------------start-----------------------
        // 允许自动缩放-----需要实现在最高位时最后一点显示完全
        mLineChart.setAutoScaleMinMaxEnabled(true);
        mLineChart.setDragDecelerationEnabled(false);
        //XY轴的设置
        //------------X轴------------
        this.xAxis = mLineChart.getXAxis();
        //-------------左侧Y轴-----------
        leftYAxis = mLineChart.getAxisLeft();
        //------------右侧Y轴-------------
        rightYaxis = mLineChart.getAxisRight();
        //这两行代表横向和竖向的虚线 不显示分隔线
        rightYaxis.setDrawGridLines(false);
        leftYAxis.setDrawGridLines(false);
        leftYAxis.enableGridDashedLine(10f, 10f, 0f);

        rightYaxis.setEnabled(false);//设置不可用 不显示
        leftYAxis.setEnabled(false);

        // 设置x轴标签的格式，同时刷新可见区间的最值、平均线和起止时间
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            // Called for every axis label the chart draws. Besides returning the label, it
            // recomputes the visible max, min and average, resets the Y bounds and rewrites the
            // start and end times, so these follow every scroll and zoom.
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                // The x value is cast to int and wrapped by the list size, so a position at or
                // past the end still maps to a stored entry.
                int valueInteger = (int) value % humitureBeanList.size();
                String time = humitureBeanList.get(valueInteger).getWrite_time();

                float lowestVisibleX = mLineChart.getLowestVisibleX();//获取LineChart左边第一个索引
                float highestVisibleX = mLineChart.getHighestVisibleX();//获取LineChart右边第一个索引
                int left = (int) lowestVisibleX;
                int right = (int) highestVisibleX;
                List<HumitureBean> dataList = humitureBeanList.subList(left, right);// 截取构成list
                HumitureBean maxBean = null;
                HumitureBean minBean = null;
                for (HumitureBean bean : dataList) {
                    if (StrUtils.isEmpty(bean.getTemperature())) {
                        continue;
                    }
                    maxBean = bean;
                    minBean = bean;
                    break;
                }
                // The Y bounds are set from the visible min and max plus the offset, so
                // auto-scaling fits the line to what is on screen; if all visible slots are
                // placeholders they are left unchanged.
                if (maxBean != null) {
                    for (HumitureBean bean : dataList) {
                        if (StrUtils.isEmpty(bean.getTemperature())) {
                            continue;
                        }
                        if (Double.parseDouble(bean.getTemperature()) >= Double.parseDouble(maxBean.getTemperature())) {
                            maxBean = bean;
                        }
                        if (Double.parseDouble(bean.getTemperature()) <= Double.parseDouble(minBean.getTemperature())) {
                            minBean = bean;
                        }
                    }

                    drawLimitLine(dataList, Double.parseDouble(maxBean.getTemperature()), Double.parseDouble(minBean.getTemperature()));
                    leftYAxis.setAxisMaximum((float) (Double.parseDouble(maxBean.getTemperature()) + temperatureOffset));
                    leftYAxis.setAxisMinimum((float) (Double.parseDouble(minBean.getTemperature()) + temperatureOffset));
                }
                // The start and end labels use the beans at the truncated left and right visible
                // positions, padded as yyyy/MM/dd HH:mm.
                Calendar mCalendar = CalendarUtils.getIntence();
                // 最左侧的时间
                mCalendar.setTimeInMillis(Long.parseLong(humitureBeanList.get(left).getWrite_time()) * 1000);
                int yearStart = mCalendar.get(Calendar.YEAR);
                int monthStart = mCalendar.get(Calendar.MONTH) + 1;
                int dayStart = mCalendar.get(Calendar.DAY_OF_MONTH);
                int hourStart = mCalendar.get(Calendar.HOUR_OF_DAY);
                int minuteStart = mCalendar.get(Calendar.MINUTE);
                startTime.setText(yearStart + "/"
                        + (monthStart > 9 ? monthStart : ("0" + monthStart)) + "/" + (dayStart > 9 ? dayStart : ("0" + dayStart))
                        + " " + (hourStart > 9 ? hourStart : ("0" + hourStart)) + ":"
                        + (minuteStart > 9 ? minuteStart : ("0" + minuteStart)));
                // 最右侧的时间
                mCalendar.setTimeInMillis(Long.parseLong(humitureBeanList.get(right).getWrite_time()) * 1000);
                int yearEnd = mCalendar.get(Calendar.YEAR);
                int monthEnd = mCalendar.get(Calendar.MONTH) + 1;
                int dayEnd = mCalendar.get(Calendar.DAY_OF_MONTH);
                int hourEnd = mCalendar.get(Calendar.HOUR_OF_DAY);
                int minuteEnd = mCalendar.get(Calendar.MINUTE);
                endTime.setText(yearEnd + "/"
                        + (monthEnd > 9 ? monthEnd : ("0" + monthEnd)) + "/" + (dayEnd > 9 ? dayEnd : ("0" + dayEnd))
                        + " " + (hourEnd > 9 ? hourEnd : ("0" + hourEnd)) + ":"
                        + (minuteEnd > 9 ? minuteEnd : ("0" + minuteEnd)));

                float visibleMax = mLineChart.getVisibleXRange();
                mCalendar.setTimeInMillis(Long.parseLong(time) * 1000);
                int month = mCalendar.get(Calendar.MONTH) + 1;
                int day = mCalendar.get(Calendar.DAY_OF_MONTH);
                int week = mCalendar.get(Calendar.DAY_OF_WEEK);
                int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
                int minute = mCalendar.get(Calendar.MINUTE);
                // The label style follows the visible span in minutes: under 1440 it is HH:mm,
                // under 10080 a weekday, under 43200 MM-dd, and otherwise a month name. For
                // example, a span of 3000 minutes shows weekdays.
                if (visibleMax < 1440) {
                    return (hour > 9 ? hour : ("0" + hour)) + ":" + (minute > 9 ? minute : ("0" + minute));
                } else if (visibleMax < 10080f) {
                    return DateUtils.getWeekDate(week);
                } else if (visibleMax < 43200f) {
                    return (month > 9 ? month : ("0" + month)) + "-" + (day > 9 ? day : ("0" + day));

                } else {
                    return DateUtils.getEnglishMonth(String.valueOf(month));

                }
            }
        });
        // 设置x轴显示的个数(6个，有重复可能)
        xAxis.setLabelCount(6, false);
        // x轴显示的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 设置x轴的最小值
        xAxis.setAxisMinimum(0f);
        // A granularity of 1 keeps labels on whole indexes, so each label maps to one minute slot.
        xAxis.setGranularity(1f);
        // These minimums apply only until the first data load, which replaces the left axis bounds
        // with the offset temperatures.
        leftYAxis.setAxisMinimum(0f);
        rightYaxis.setAxisMinimum(0f);

        // 取消显示图例
        legend = mLineChart.getLegend();
        legend.setEnabled(false);

        //--------------------------end-----------------------
    }

    /**
     * Styles the single line: a thin smoothed curve with no point circles and no value text, so
     * the value formatter below takes effect only if value drawing is turned on.
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color) {
        lineDataSet.setColor(color);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setCubicIntensity(0.2f);
        lineDataSet.setDrawCircles(false);
        // 设置数据的精度处理
        lineDataSet.setValueFormatter(new IValueFormatter() {

            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                DecimalFormat df = new DecimalFormat(".00");
                return df.format(value) + "\u2103";
            }
        });
        lineDataSet.setDrawValues(false);
    }


    /**
     * Builds one entry per list index. Placeholders get y=0 with the third Entry argument false,
     * and real readings get temperature plus offset.
     */
    public void showLineChart(List<HumitureBean> dataList, String name, int color) {
        lineChart.notifyDataSetChanged();
        List<Entry> lineEntries = new ArrayList<Entry>();
        for (int i = 0; i < dataList.size(); i++) {
            HumitureBean humitureBean = dataList.get(i);
            if (StrUtils.isEmpty(humitureBean.getTemperature())) {
                lineEntries.add(new Entry((float) i, 0f, false));
            } else {
                lineEntries.add(new Entry((float) i, Float.parseFloat(humitureBean.getTemperature()) + temperatureOffset, true));

            }
        }

        // 每一个LineDataSet代表一条线
        LineDataSet lineDataSet = new LineDataSet(lineEntries, name);
        initLineDataSet(lineDataSet, color);
        LineData lineData = new LineData(lineDataSet);

        HumitureBean maxBean = null;
        HumitureBean minBean = null;

        for (HumitureBean bean : dataList) {
            if (StrUtils.isEmpty(bean.getTemperature())) {
                continue;
            }
            maxBean = bean;
            minBean = bean;
            break;
        }
        // The data is set, the axes bounded and the view scrolled only when at least one real
        // temperature exists; an all-placeholder list leaves the chart's earlier data in place.
        if (maxBean != null) {
            for (HumitureBean bean : dataList) {
                if (StrUtils.isEmpty(bean.getTemperature())) {
                    continue;
                }
                if (Double.parseDouble(bean.getTemperature()) >= Double.parseDouble(maxBean.getTemperature())) {
                    maxBean = bean;
                }
                if (Double.parseDouble(bean.getTemperature()) <= Double.parseDouble(minBean.getTemperature())) {
                    minBean = bean;
                }
            }
            // The average line is computed over the whole of humitureBeanList here, while scroll
            // and zoom later narrow it to the visible window through the formatter and setAxisNum.
            drawLimitLine(humitureBeanList, Double.parseDouble(maxBean.getTemperature()), Double.parseDouble(minBean.getTemperature()));
            lineChart.setData(lineData);
            leftYAxis.setAxisMaximum((float) (Double.parseDouble(maxBean.getTemperature()) + temperatureOffset));
            leftYAxis.setAxisMinimum((float) (Double.parseDouble(minBean.getTemperature()) + temperatureOffset));
            // 可见范围最少5个
            lineChart.setVisibleXRangeMinimum(5f);
            // 可见范围最多520000个
            lineChart.setVisibleXRangeMaximum(520000f);
            lineChart.moveViewToX(dataList.size());
        }
    }

    /**
     * Writes the max and min text in the selected unit, then draws a dashed line at the average of
     * the non-empty temperatures in dataList. For example, 20, 22 and 24 average to 22, which is
     * drawn at y=52 with the offset of 30.
     */
    private void drawLimitLine(List<HumitureBean> dataList, double temperatureMax, double temperatureMin) {
        if (temperatureUnit == 0) {
            maxTemper.setText((float) temperatureMax + "\u2103");
            minTemper.setText((float) temperatureMin + "\u2103");
        } else {
            maxTemper.setText(cToF(String.valueOf(temperatureMax)) + "\u2109");
            minTemper.setText(cToF(String.valueOf(temperatureMin)) + "\u2109");
        }
        float allT = 0f;
        int num = 0;
        for (HumitureBean bean : dataList) {
            if (StrUtils.isEmpty(bean.getTemperature())) {
                continue;
            }
            allT += Float.parseFloat(bean.getTemperature());
            num++;
        }
        // With no readings in the list, the text is updated but the existing average line is left
        // untouched.
        if (num == 0) {
            return;
        }
        double avg = MathUtils.formatDouble(allT / (num * 1.0));
        lineChart.getAxisRight().setEnabled(false);
        // An average of exactly zero removes the line instead of drawing one.
        if (avg == 0) {
            leftYAxis.removeAllLimitLines();
            return;
        }
        leftYAxis.enableGridDashedLine(5f, 5f, 0f);
        LimitLine limitLine;
        if (temperatureUnit == 0) {
            // The line's position always uses the Celsius average plus the offset, so it lines up
            // with the plotted data; only its label is converted to Fahrenheit.
            limitLine = new LimitLine((float) avg + temperatureOffset, avg + "\u2103");
        } else {
            limitLine = new LimitLine((float) avg + temperatureOffset, cToF(String.valueOf(avg)) + "\u2109");
        }
        limitLine.setLineWidth(1f);
        limitLine.setLineColor(Color.parseColor("#44D7B6"));
        limitLine.enableDashedLine(10f, 5f, 0f);//是否使用虚线
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        limitLine.setTextSize(15f);
        limitLine.setTextColor(Color.parseColor("#44D7B6"));
        leftYAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawLimitLinesBehindData(true);
        leftYAxis.removeAllLimitLines();//移除所有的限制线---多次移动的时候不至于一直叠加多个相同的线
        leftYAxis.addLimitLine(limitLine);


    }


    /*渐变背景色*/
    public void setChartFillDrawable(Drawable drawable) {
        // Only applies once data is loaded, and only to the first data set, which showLineChart
        // creates as the single line.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            LineDataSet lineDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillDrawable(drawable);
            lineChart.invalidate();
        }
    }

    /**
     * A new marker is made on each chart load, sharing the x-axis formatter so its times match the
     * axis labels; callers set its unit right afterwards.
     */
    public void setMarkerView() {
        mv = new LineChartMarkView(mActivity, xAxis.getValueFormatter());
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart
        lineChart.invalidate();
    }

    /**
     * Clears every tab to a transparent background and light text; the click handler then
     * highlights just the chosen tab.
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
     * Recomputes the visible max, min and average line and sets the left Y bounds for the current
     * window; the zoom tabs call it right after rescaling.
     */
    private void setAxisNum() {
        HumitureBean maxBean = null;
        HumitureBean minBean = null;

        float lowestVisibleX2 = lineChart.getLowestVisibleX();
        float highestVisibleX2 = lineChart.getHighestVisibleX();
        int left1 = (int) lowestVisibleX2;
        int right1 = (int) highestVisibleX2;
        // As in the unit toggle, the window comes from the truncated visible x range with the
        // right end excluded, and an all-placeholder window returns early.
        List<HumitureBean> visibleHumitureList2 = humitureBeanList.subList(left1, right1);
        for (HumitureBean bean : visibleHumitureList2) {
            if (StrUtils.isEmpty(bean.getTemperature())) {
                continue;
            }
            maxBean = bean;
            minBean = bean;
            break;
        }
        if (maxBean == null) {
            return;
        }
        for (HumitureBean bean : visibleHumitureList2) {
            if (StrUtils.isEmpty(bean.getTemperature())) {
                continue;
            }
            if (Double.parseDouble(bean.getTemperature()) >= Double.parseDouble(maxBean.getTemperature())) {
                maxBean = bean;
            }
            if (Double.parseDouble(bean.getTemperature()) <= Double.parseDouble(minBean.getTemperature())) {
                minBean = bean;
            }
        }

        drawLimitLine(visibleHumitureList2, Double.parseDouble(maxBean.getTemperature()), Double.parseDouble(minBean.getTemperature()));
        leftYAxis.setAxisMaximum((float) (Double.parseDouble(maxBean.getTemperature()) + temperatureOffset));
        leftYAxis.setAxisMinimum((float) (Double.parseDouble(minBean.getTemperature()) + temperatureOffset));
    }

    /**
     * Fetches this device's server history using the token and facility number, which requires
     * devcieBean to be set. On success it caches the list, expands it into minute slots and
     * redraws the chart.
     */
    private void getDatas() {
        Map<String, String> params = new HashMap<>();
        params.put("token", App.getToken());
        params.put("facility_number", devcieBean.getFacility_number());
        RequestBody body = convertMapToBody(params);
        App.getService().getNetApiService().getTemperatureDatas(body, new DefaultObserver() {
            @Override
            public void onSuccess(int code, JsonElement element, JsonObject jsonObject) {
                // This also assigns the field that the end-of-history merge waits on, so a
                // Bluetooth upload can go ahead once this succeeds.
                humitureBeans = JsonUtils.getList(element, HumitureBean.class);
                // The cache is the same key initData reads, so the next launch shows this list
                // before the network answers.
                spUtil.putString(temperature_humidity_data, JsonUtils.toJson(humitureBeans));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        int total = humitureBeans.size();
                        humitureBeanList.clear();
                        for (int i = 0; i < total; i++) {
                            // The same gap expansion as in initData: each gap of n whole minutes
                            // between consecutive records gains n-1 placeholders, 60 seconds
                            // apart.
                            if (i + 1 != total) {
                                humitureBeanList.add(humitureBeans.get(i));
                                long now = Long.parseLong(humitureBeans.get(i).getWrite_time());
                                long next = Long.parseLong(humitureBeans.get(i + 1).getWrite_time());
                                long second = (next - now) / 60;
                                for (int j = 1; j < second; j++) {
                                    HumitureBean humitureBean = new HumitureBean();
                                    humitureBean.setWrite_time(String.valueOf(now + j * 60));
                                    humitureBeanList.add(humitureBean);
                                }

                            } else {
                                humitureBeanList.add(humitureBeans.get(i));
                            }
                        }
                        // Draw at a 60-slot zoom, attach a fresh marker and reset its unit to
                        // Celsius, even if Fahrenheit is selected.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //取整60个数据
                                int scaleX = humitureBeanList.size() / 60;
                                lineChart.setScale(scaleX);
                                showLineChart(humitureBeanList, " ", Color.parseColor("#0091FF"));
                                setMarkerView();
                                if (mv != null) {
                                    mv.setUnit(0);
                                }
                            }
                        });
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
        mActivity.unregisterReceiver(receiver);
    }
}
