/*
 * Entry screen for adding a device over Bluetooth. Once location permission is granted it starts
 * discovery if Bluetooth is on, or turns the adapter on, and the receiver restarts discovery when
 * the state reaches ON. Either a connection_is_success broadcast that carries true, or a tap on
 * the connecting view, opens ConfigureWIFIActivity with the shared BluetoothUtils.mDevice's
 * address and name and source 1. The receiver is registered in initView and unregistered in
 * onDestroy.
 */
package com.pribenex.thermometer.UI.home.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;

import com.pribenex.thermometer.R;
import com.pribenex.thermometer.Utils.BlueTooth.BluetoothUtils;
import com.pribenex.thermometer.Utils.JsonUtils;
import com.pribenex.thermometer.Utils.LogUtils;
import com.pribenex.thermometer.Utils.PermissionUtils;
import com.pribenex.thermometer.Utils.StatusBarUtil;
import com.pribenex.thermometer.base.activity.BaseActivity;
import com.pribenex.thermometer.databinding.ActivityConnectingDevicesBinding;

import java.util.List;

public class ConnectingDevicesActivity extends BaseActivity {
    private ActivityConnectingDevicesBinding binding;
    private BluetoothAdapter bluetoothAdapter;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (blueState) {
                    case BluetoothAdapter.STATE_TURNING_ON:
                        Log.d("aaa", "STATE_TURNING_ON 手机蓝牙正在开启");
                        break;
                    case BluetoothAdapter.STATE_ON:
                        bluetoothAdapter = BluetoothUtils.initBlueTooth();
                        BluetoothUtils.doDiscovry();
                        Log.d("aaa", "STATE_ON 手机蓝牙开启");
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                    case BluetoothAdapter.STATE_OFF:
                        Log.d("aaa", "STATE_TURNING_OFF 手机蓝牙正在关闭");
                        break;
                }

            }
            if ("connection_is_success".equals(intent.getAction())) {
                boolean success = intent.getBooleanExtra("success", false);
                LogUtils.logD("success:" + success);
                // Only a true success flag moves on, and each such broadcast starts another Wi‑Fi
                // setup screen. BluetoothUtils.mDevice must already be set because its address and
                // name are read here.
                if (success) {
                    startActivity(new Intent(mActivity, ConfigureWIFIActivity.class)
                            .putExtra("device_address", BluetoothUtils.mDevice.getAddress())
                            .putExtra("devcie_name", BluetoothUtils.mDevice.getName())
                            .putExtra("source", 1) //source 1:第一次添加 2,恢复出厂设置添加
                    );
                }
            }
            if ("Characteristic_Changed".equals(intent.getAction())) {
                LogUtils.logD("nofityDatas:" + JsonUtils.toJson(intent.getByteArrayExtra("bytes")));

            }
        }
    };

    @Override
    public void setListener() {
        super.setListener();
        binding.titleBar.titlebarLeftView.setOnClickListener(this);
        binding.connecting.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding = (ActivityConnectingDevicesBinding) getBindView();
        // The adapter is fetched before the permission request because onGranted may call enable()
        // on it.
        bluetoothAdapter = BluetoothUtils.initBlueTooth();
        PermissionUtils.requestPermission(ConnectingDevicesActivity.this, new PermissionUtils.IPermissionListener() {
            @Override
            public void onGranted(List<String> permissions) {
                boolean bluetooth = BluetoothUtils.chackBluetooth();
                LogUtils.logD("bluetooth:" + bluetooth);
                if (bluetooth) {
                    BluetoothUtils.doDiscovry();
                } else {
                    // Enabling is asynchronous; discovery starts later, when the receiver sees
                    // STATE_ON.
                    bluetoothAdapter.enable();
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
            }

            @Override
            public void onComeBack() {
            }
        }, PermissionUtils.locationPermission);


        IntentFilter filter = new IntentFilter();
        //错误断开
        filter.addAction("bluetooth_disconnect");
        //蓝牙数据读取
        filter.addAction("Characteristic_Read");
        //连接状态/服务发现
        filter.addAction("ConnectionState_Change");
        //蓝牙数据实时接收
        filter.addAction("Characteristic_Changed");
        //命令写入
        filter.addAction("onCharacteristicWrite");
        //特征可用 可写入
        filter.addAction("connection_is_success");
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(receiver, filter);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_connecting_devices;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_left_view:
                finish();
                break;
            case R.id.connecting:
                // Opens Wi‑Fi setup without waiting for the success broadcast;
                // BluetoothUtils.mDevice must be non-null at this point.
                startActivity(new Intent(mActivity, ConfigureWIFIActivity.class)
                        .putExtra("device_address", BluetoothUtils.mDevice.getAddress())
                        .putExtra("devcie_name", BluetoothUtils.mDevice.getName())
                        .putExtra("source", 1) //source 1:第一次添加 2,恢复出厂设置添加
                );
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the receiver does not outlive the activity.
        unregisterReceiver(receiver);
    }
}
