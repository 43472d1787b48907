/*
 * Home screen listing the user's devices. It loads the list from the server, then updates rows
 * live from Bluetooth scan results. initView registers a broadcast receiver, starts discovery when
 * the Bluetooth check passes, installs the scan callback and requests the device list. The
 * callback matches each scanned address to a stored device, decodes its advertised temperature,
 * humidity and battery bytes, and redraws that one row. Pull-to-refresh restarts discovery and
 * reloads the list. Broadcasts trigger reloads and show or hide the Bluetooth hint. The receiver
 * registered in initView is removed in onDestroy.
 */
package com.pribenex.thermometer.UI.home.fragment;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pribenex.thermometer.HttpInterface.DefaultObserver;
import com.pribenex.thermometer.R;
import com.pribenex.thermometer.UI.home.activity.ConnectingDevicesActivity;
import com.pribenex.thermometer.UI.home.activity.DeviceDetailActivity;
import com.pribenex.thermometer.UI.home.adapter.DevicesAdapter;
import com.pribenex.thermometer.UI.home.model.DeviceBean;
import com.pribenex.thermometer.Utils.BlueTooth.BluetoothUtils;
import com.pribenex.thermometer.Utils.JsonUtils;
import com.pribenex.thermometer.Utils.LogUtils;
import com.pribenex.thermometer.Utils.RefreshLayoutUtils;
import com.pribenex.thermometer.Utils.ScanRecordUtils;
import com.pribenex.thermometer.app.App;
import com.pribenex.thermometer.base.fragment.BaseFrament;
import com.pribenex.thermometer.databinding.FragmentHomeBinding;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 首页
 */

public class HomeFragment extends BaseFrament implements View.OnClickListener, OnRefreshListener {
    private FragmentHomeBinding binding;
    /**
     * Starts as an empty list, so the scan callback matches nothing before the first load. Each
     * successful load replaces it, and initRecycle passes that same object to the adapter.
     */
    private List<DeviceBean> devcieBeanList = new ArrayList<>();
    private DevicesAdapter devicesAdapter;
    /**
     * Obtained from BluetoothUtils and also handed to DevicesAdapter, which uses it to choose each
     * row's Bluetooth icon.
     */
    private BluetoothAdapter bluetoothAdapter;

    @Override
    public int getContentResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void setListener(View view) {
        // Both "add" buttons and the hint's close button are all handled by onClick.
        binding.homeAddDevice.setOnClickListener(this);
        binding.addDevice.setOnClickListener(this);
        binding.hintClose.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // The binding is set first because every later step in this method uses it.
        binding = (FragmentHomeBinding) getBindView();
        // Only pull-down refresh is enabled; it is handled by onRefresh.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(this);

        // The receiver acts only on refresh_device_list and the Bluetooth state change. It only
        // logs connection_is_success and Characteristic_Changed; the other registered actions
        // reach it but are not handled.
        IntentFilter filter = new IntentFilter();
        filter.addAction("bluetooth_disconnect");
        filter.addAction("Characteristic_Read");
        filter.addAction("ConnectionState_Change");
        filter.addAction("Characteristic_Changed");
        filter.addAction("onCharacteristicWrite");
        filter.addAction("connection_is_success");
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction("refresh_device_list");
        // Unregistered in onDestroy; the two calls must stay paired.
        mActivity.registerReceiver(receiver, filter);

        bluetoothAdapter = BluetoothUtils.initBlueTooth();
        // The hint is shown while the Bluetooth check fails; the receiver hides it again when
        // Bluetooth reports STATE_ON.
        if (BluetoothUtils.chackBluetooth()){
            //扫描
            BluetoothUtils.doDiscovry();
            binding.hintView.setVisibility(View.GONE);
        }else {
            binding.hintView.setVisibility(View.VISIBLE);
        }

        BluetoothUtils.setRefreshDeviceListener(new BluetoothUtils.BroadcastDeviceListener() {
            @Override
            public void newDeviceList(BluetoothDevice device, byte[] scanRecord) {
                ScanRecordUtils.parseFromBytes(scanRecord);
                //遍历已添加的设备
                if(devcieBeanList!=null){
                    for (int j = 0;j<devcieBeanList.size();j++){
                        DeviceBean bean = devcieBeanList.get(j);

                        // A match needs the device address with its colons removed to equal the
                        // stored facility_number in upper case, so "AA:BB:CC:DD:EE:FF" matches
                        // "aabbccddeeff". The length check keeps index 48 readable.
                        if(scanRecord != null && scanRecord.length > 48 && device.getAddress().replaceAll(":", "").equals(bean.getFacility_number().toUpperCase())){//找到了相同的

                            byte TemH = scanRecord[44];// 解析温度请用这两个字节
                            byte TemL = scanRecord[45];
                            byte HumH = scanRecord[46];// 解析湿度请用这两个字节
                            byte HumL = scanRecord[47];
                            byte Ele =  scanRecord[48];// 解析电量


                            // Each byte is masked to 0–255 and written as two hex digits, so
                            // joining the high and low strings gives a big-endian 16-bit value.
                            int temH = TemH & 0xFF;
                            String tH = String.format("%02x", temH);

                            int temL = TemL & 0xFF;
                            String tL = String.format("%02x", temL);

                            int humH = HumH & 0xFF;
                            String hH = String.format("%02x", humH);

                            int humL = HumL & 0xFF;
                            String hL = String.format("%02x", humL);

                            int ele = Ele & 0xFF;
                            String e = String.format("%02x", ele);
                            // For example, bytes 0x09 and 0xC4 give "09c4", which is 2500, and
                            // become 25.0 after the division by 100 below.
                            double temperature = Integer.parseInt(tH+tL,16);
                            // 负温度按有符号16位处理
                            if(temperature>32768.00d){
                                temperature -= 65536d;
                            }

                            // Humidity is in tenths: bytes 0x02 and 0x58 give 600, which is 60.0.
                            double humidity = Integer.parseInt(hH+hL,16)/10d;
                            // The battery byte is stored as 0–255; DevicesAdapter turns it into
                            // its red, yellow or green band.
                            int electric = Integer.parseInt(e,16);
                            bean.setElectricNum(String.valueOf(electric));
                            bean.setTemperature(String.valueOf(temperature/100d));
                            bean.setRelativeHumidity(String.valueOf(humidity));
                            // The time is stored in seconds because DevicesAdapter multiplies
                            // updatetime by 1000.
                            bean.setUpdatetime(String.valueOf(System.currentTimeMillis()/1000));
                            // j indexes devcieBeanList, which is the list object the adapter
                            // holds, so the index points at the matching row. A match only happens
                            // after a load has filled the list, and by then initRecycle has
                            // created the adapter.
                            devicesAdapter.refreshItemDate(j,bean);
                        }
                    }
                }

            }
        });

        // The dialog is hidden in getDeviceList's onFinish.
        showLoadingDialog();
        getDeviceList();
    }

    /**
     * Switches between the list and the empty view. The adapter is created only on the first call;
     * later calls swap in the new list.
     */
    private void initRecycle(List<DeviceBean> list) {
        if (list == null || list.size() == 0) {
            binding.recycleView.setVisibility(View.GONE);
            binding.noDeviceView.setVisibility(View.VISIBLE);
        } else {
            binding.recycleView.setVisibility(View.VISIBLE);
            binding.noDeviceView.setVisibility(View.GONE);
        }
        if (devicesAdapter == null) {
            binding.recycleView.setLayoutManager(new LinearLayoutManager(mActivity));
            devicesAdapter = new DevicesAdapter(mActivity, list,bluetoothAdapter);
            binding.recycleView.setAdapter(devicesAdapter);
            devicesAdapter.setOnClickListener(new DevicesAdapter.OnClickListener() {
                @Override
                public void itemClick(DeviceBean devcieBean) {
                    // Opens the detail screen with the tapped row's bean under the "device_bean"
                    // key.
                    startActivity(new Intent(mActivity,DeviceDetailActivity.class).putExtra("device_bean",devcieBean));
                }
            });
        } else {
            devicesAdapter.setDataNotify(list);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_add_device:
                startActivity(new Intent(mActivity,ConnectingDevicesActivity.class));
                break;
            case R.id.add_device:
                startActivity(new Intent(mActivity,ConnectingDevicesActivity.class));
                break;
            case R.id.hint_close:
                binding.hintView.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Discovery is started only when it is not already running; if the adapter is still null
        // it is fetched first. The list is reloaded either way.
        if(bluetoothAdapter!=null){
            if(!bluetoothAdapter.isDiscovering()){
                BluetoothUtils.doDiscovry();
            }
        }else {
            bluetoothAdapter = BluetoothUtils.initBlueTooth();
            BluetoothUtils.doDiscovry();
        }
        getDeviceList();
    }
    /**
     * 获取我添加的设备列表
     */
    private void getDeviceList(){
        Map<String,String> map = new HashMap<>();
        // The request body holds just the login token taken from App.
        map.put("token", App.getToken());
        RequestBody body = convertMapToBody(map);
        App.getService().getNetApiService().getDevcieList(body, new DefaultObserver() {
            @Override
            public void onSuccess(int code, JsonElement responseApi, JsonObject json) {
                // The stored list is replaced and handed to initRecycle, so the scan callback and
                // the adapter keep sharing one list.
                devcieBeanList = JsonUtils.getList(responseApi,DeviceBean.class);
                initRecycle(devcieBeanList);
            }
            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the loading dialog shown by initView and the refresh animation started by
                // onRefresh.
                hideLoadingDialog();
                RefreshLayoutUtils.finish(binding.refreshLayout);
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in initView.
        mActivity.unregisterReceiver(receiver);
    }
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if("refresh_device_list".equals(intent.getAction())){
                getDeviceList();
            }
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                // A missing extra yields Integer.MIN_VALUE, which falls through to the default
                // branch and is ignored.
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE);
                switch (blueState) {
                    case BluetoothAdapter.STATE_TURNING_ON:
                        Log.d("aaa", "STATE_TURNING_ON 手机蓝牙正在开启");
                        break;
                    case BluetoothAdapter.STATE_ON:
                        //开始扫描
                        BluetoothUtils.doDiscovry();
                        binding.hintView.setVisibility(View.GONE);
                        Log.d("aaa", "STATE_ON 手机蓝牙开启");
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                    case BluetoothAdapter.STATE_OFF:
                        // Both turning off and off stop discovery and bring the Bluetooth hint
                        // back.
                        bluetoothAdapter.cancelDiscovery();
                        binding.hintView.setVisibility(View.VISIBLE);
                        Log.d("aaa", "STATE_TURNING_OFF 手机蓝牙正在关闭");
                        break;
                    default:
                        break;
                }
            }

            if("connection_is_success".equals(intent.getAction())){
                // The result is only logged; the screen does not change.
                boolean success = intent.getBooleanExtra("success",false);

                LogUtils.logD("success:"+success);
            }

            if("Characteristic_Changed".equals(intent.getAction())){
                // The notified bytes are only logged as JSON.
                byte[] nofityDatas = intent.getByteArrayExtra("bytes");
                LogUtils.logD("nofityDatas:"+ JsonUtils.toJson(nofityDatas));
            }
        }
    };
}
