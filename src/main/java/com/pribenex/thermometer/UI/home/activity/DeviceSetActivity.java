/*
 * Shows and edits one sensor's settings: its temperature and humidity alarm switches and limits,
 * its calibration offsets and its name, plus rows for Wi-Fi setup, data export and deleting data
 * or the device. initView reads the DeviceBean passed under "device_bean" and turns its stored
 * limits into integer slider units. If a Bluetooth link exists or is later reported, it asks the
 * device for its alarm switch states. Saving is a chain: onClick packs a 15-byte frame and writes
 * it, the receiver sees a read reply starting 0xF0 and calls setDaviceData, and only that server
 * call's success updates the bean, broadcasts refresh events and closes the screen. The eight
 * noBlutoothView rows are made visible when a link is up and hidden when Bluetooth is off or the
 * link fails; the two alarm switches also toggle rows 2 and 4.
 */
package com.pribenex.thermometer.UI.home.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.pribenex.thermometer.HttpInterface.DefaultObserver;
import com.pribenex.thermometer.R;
import com.pribenex.thermometer.UI.home.model.DeviceBean;
import com.pribenex.thermometer.Utils.BlueTooth.BluetoothUtils;
import com.pribenex.thermometer.Utils.JsonUtils;
import com.pribenex.thermometer.Utils.LogUtils;
import com.pribenex.thermometer.Utils.MathUtils;
import com.pribenex.thermometer.Utils.PermissionUtils;
import com.pribenex.thermometer.Utils.StatusBarUtil;
import com.pribenex.thermometer.app.App;
import com.pribenex.thermometer.base.activity.BaseActivity;
import com.pribenex.thermometer.databinding.ActivityDeviceSetBinding;
import com.pribenex.thermometer.view.SeekBarPressureR;
import com.pribenex.thermometer.view.SeekBarPressureT;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class DeviceSetActivity extends BaseActivity {

    /**
     * Assigned in initView from getBindView(); every view read and write in this class goes
     * through it.
     */
    private ActivityDeviceSetBinding binding;
    /**
     * Device being edited, taken from the "device_bean" extra. Its name changes after a rename,
     * but its alarm and calibration fields change only after the server accepts a save.
     */
    private DeviceBean devcieBean;
    /**
     * Rebuilt each time the delete-data dialog opens. Its button listeners read this field at
     * click time, and create() has set it by then.
     */
    private AlertDialog deleteDataDialog;
    /**
     * Same pattern as deleteDataDialog, for the delete-device confirmation.
     */
    private AlertDialog deleteDeviceDialog;
    /**
     * Reassigned from BluetoothUtils.initBlueTooth() at start and again whenever the adapter
     * reports STATE_ON.
     */
    private BluetoothAdapter bluetoothAdapter;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_device_set;
    }

    /**
     * Routes every tappable control to onClick; the right title text becomes a visible Save button
     * that starts the Bluetooth write.
     */
    @Override
    public void setListener() {
        super.setListener();
        binding.titleBar.titlebarRightTv.setVisibility(View.VISIBLE);
        binding.titleBar.titlebarRightTv.setText("Save");
        binding.titleBar.titlebarRightTv.setOnClickListener(this);
        binding.titleBar.titlebarLeftView.setOnClickListener(this);
        binding.setDeviceNameView.setOnClickListener(this);
        binding.setTemperatureSwitch.setOnClickListener(this);
        binding.setLowAddTemperature.setOnClickListener(this);
        binding.setLowReduceTemperature.setOnClickListener(this);
        binding.setHightAddTemperature.setOnClickListener(this);
        binding.setHightReduceTemperature.setOnClickListener(this);
        binding.setRelativeHumiditySwitch.setOnClickListener(this);
        binding.setLowReduceHumidity.setOnClickListener(this);
        binding.setLowAddHumidity.setOnClickListener(this);
        binding.setHightReduceHumidity.setOnClickListener(this);
        binding.setHightAddHumidity.setOnClickListener(this);
        binding.setTemperAdd.setOnClickListener(this);
        binding.setTemperReduce.setOnClickListener(this);
        binding.setHumidityAdd.setOnClickListener(this);
        binding.setHumidityReduce.setOnClickListener(this);
        binding.configureWifiView.setOnClickListener(this);
        binding.exportDataView.setOnClickListener(this);
        binding.deleteDataView.setOnClickListener(this);
        binding.deleteDevice.setOnClickListener(this);
        binding.updateView.setOnClickListener(this);
    }

    /**
     * Builds the screen state in order. It binds views and reads the device, syncs with any
     * existing Bluetooth link and requests location permission to start discovery. It then
     * registers the broadcast receiver, converts the stored alarm limits into slider units and
     * pushes them into both range sliders.
     */
    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding = (ActivityDeviceSetBinding) getBindView();
        binding.titleBar.titlebarName.setText("Install");
        // The "device_bean" extra is required: its name is read on the next line, and without the
        // extra that call would throw a NullPointerException.
        devcieBean = (DeviceBean) getIntent().getSerializableExtra("device_bean");
        binding.setDeviceName.setText(devcieBean.getName());
        bluetoothAdapter = BluetoothUtils.initBlueTooth();
        // A GATT object from an earlier connection is reused. If connect() returns true, the
        // device is asked for its alarm switches by enabling notifications, writing the single
        // byte 0xF6 and reading the reply.
        if (BluetoothUtils.mBluetoothGatt != null){
            boolean connected = BluetoothUtils.mBluetoothGatt.connect();
            if (connected){
                BluetoothUtils.openNotifyTimeData();
                // Pauses the calling thread 500 ms between enabling notifications, the write and
                // the read, so the three Bluetooth calls are spaced apart.
                SystemClock.sleep(500);
                BluetoothUtils.writeData(new byte[]{(byte) 0xF6});
                SystemClock.sleep(500);
                BluetoothUtils.readData();
                // Rows are revealed because a link is in place; the 0xF6 reply handled in the
                // receiver then sets rows 2 and 4 from the switch states.
                binding.noBlutoothView1.setVisibility(View.VISIBLE);
                binding.noBlutoothView2.setVisibility(View.VISIBLE);
                binding.noBlutoothView3.setVisibility(View.VISIBLE);
                binding.noBlutoothView4.setVisibility(View.VISIBLE);
                binding.noBlutoothView5.setVisibility(View.VISIBLE);
                binding.noBlutoothView6.setVisibility(View.VISIBLE);
                binding.noBlutoothView7.setVisibility(View.VISIBLE);
                binding.noBlutoothView8.setVisibility(View.VISIBLE);
            }else {
                // connect() returned false, so the Bluetooth-dependent rows stay hidden.
                binding.noBlutoothView1.setVisibility(View.GONE);
                binding.noBlutoothView2.setVisibility(View.GONE);
                binding.noBlutoothView3.setVisibility(View.GONE);
                binding.noBlutoothView4.setVisibility(View.GONE);
                binding.noBlutoothView5.setVisibility(View.GONE);
                binding.noBlutoothView6.setVisibility(View.GONE);
                binding.noBlutoothView7.setVisibility(View.GONE);
                binding.noBlutoothView8.setVisibility(View.GONE);
            }
        }else {
            // No GATT object yet; the rows stay hidden until a connection_is_success broadcast
            // reports a link.
            binding.noBlutoothView1.setVisibility(View.GONE);
            binding.noBlutoothView2.setVisibility(View.GONE);
            binding.noBlutoothView3.setVisibility(View.GONE);
            binding.noBlutoothView4.setVisibility(View.GONE);
            binding.noBlutoothView5.setVisibility(View.GONE);
            binding.noBlutoothView6.setVisibility(View.GONE);
            binding.noBlutoothView7.setVisibility(View.GONE);
            binding.noBlutoothView8.setVisibility(View.GONE);
        }
        // The Bluetooth state is checked and discovery started only after location permission is
        // granted. Denial and coming back leave the screen without a scan.
        PermissionUtils.requestPermission(this, new PermissionUtils.IPermissionListener() {
            @Override
            public void onGranted(List<String> allGranted) {
                boolean bluetooth = BluetoothUtils.chackBluetooth();
                LogUtils.logD("bluetooth:" + bluetooth);
                if (bluetooth){
                    // Scans for the device by its facility number; the rows are revealed later by
                    // the receiver when connection_is_success arrives.
                    BluetoothUtils.doDiscovry(devcieBean.getFacility_number());
                }else {
                    // Bluetooth is off, so the rows are hidden; the receiver's STATE_ON branch
                    // starts discovery once it is turned on.
                    binding.noBlutoothView1.setVisibility(View.GONE);
                    binding.noBlutoothView2.setVisibility(View.GONE);
                    binding.noBlutoothView3.setVisibility(View.GONE);
                    binding.noBlutoothView4.setVisibility(View.GONE);
                    binding.noBlutoothView5.setVisibility(View.GONE);
                    binding.noBlutoothView6.setVisibility(View.GONE);
                    binding.noBlutoothView7.setVisibility(View.GONE);
                    binding.noBlutoothView8.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDenied(List<String> deniedList) {
            }

            @Override
            public void onComeBack() {
            }
        }, PermissionUtils.locationPermission);

        //注册广播
        IntentFilter filter = new IntentFilter();
        // The six custom action strings share one receiver with the system adapter-state change.
        filter.addAction("bluetooth_disconnect");
        filter.addAction("Characteristic_Read");
        filter.addAction("ConnectionState_Change");
        filter.addAction("Characteristic_Changed");
        filter.addAction("onCharacteristicWrite");
        filter.addAction("connection_is_success");
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // RECEIVER_NOT_EXPORTED keeps other apps from sending these custom actions, while system
        // broadcasts such as ACTION_STATE_CHANGED still arrive. onDestroy unregisters it.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // Temperature limits are held as 200 plus tenths of a degree so the slider works in
        // non-negative integers: "-5.5" becomes 200 - 55 = 145 and "30" becomes 500. The buttons
        // keep them within 0..800, that is -20.0 to 60.0 degrees. parseDouble throws if a stored
        // limit is null or not a number.
        lowTemperatureAlam = (int) (200 + Double.parseDouble(devcieBean.getTemperatureLowTemperatureAlam())*10);
        hightTemperatureAlam = (int) (200 + Double.parseDouble(devcieBean.getTemperatureHighTemperatureAlam())*10);
        // Humidity limits are tenths of a percent with no offset: "45.5" becomes 455. The int cast
        // drops any further digits toward zero.
        lowHumidityAlam = (int) (Double.parseDouble(devcieBean.getHumidityLowHumidityAlam())*10);
        hightHumidityAlam = (int) (Double.parseDouble(devcieBean.getHumidityHighHumidityAlam()) * 10);
        LogUtils.logD("lowHumidityAlam:" + lowHumidityAlam + ",hightHumidityAlam:" + hightHumidityAlam);
        // While a thumb is dragged, the scroll view is told not to intercept touches, so the drag
        // is not taken as a scroll; onProgressAfter hands touches back.
        binding.seekbarPressure.setOnSeekBarChangeListener(new SeekBarPressureT.OnSeekBarChangeListener() {
            @Override
            public void onProgressBefore() {
                LogUtils.logD("onProgressBefore");
                binding.scrollView.requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onProgressChanged(SeekBarPressureT SeekBarPressureT, double progressLow, double progressHigh) {
                binding.scrollView.requestDisallowInterceptTouchEvent(true);
                LogUtils.logD("progressLow:" + progressLow + ",progressHigh:" + progressHigh);
                // Slider values use the same 200-offset tenths scale, so they feed the save frame
                // and setDaviceData directly; the cast drops any fraction.
                lowTemperatureAlam = (int) progressLow;
                hightTemperatureAlam = (int) progressHigh;
            }

            @Override
            public void onProgressAfter() {
                LogUtils.logD("onProgressAfter");
                binding.scrollView.requestDisallowInterceptTouchEvent(false);
            }
        });
        // Seeds the temperature thumbs from the converted limits.
        binding.seekbarPressure.setProgressLow(lowTemperatureAlam);
        binding.seekbarPressure.setProgressHigh(hightTemperatureAlam);
        binding.seekbarPressureHumidity.setOnSeekBarChangeListener(new SeekBarPressureR.OnSeekBarChangeListener() {
            @Override
            public void onProgressBefore() {
                binding.scrollView.requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onProgressChanged(SeekBarPressureR SeekBarPressureT, double progressLow, double progressHigh) {
                binding.scrollView.requestDisallowInterceptTouchEvent(true);
                // Same as temperature but in plain tenths of a percent.
                lowHumidityAlam = (int) progressLow;
                hightHumidityAlam = (int) progressHigh;
                LogUtils.logD("lowHumidityAlam1:" + lowHumidityAlam + ",hightHumidityAlam1:" + hightHumidityAlam);
            }

            @Override
            public void onProgressAfter() {
                binding.scrollView.requestDisallowInterceptTouchEvent(false);
            }
        });
        // Seeds the humidity thumbs from the converted limits.
        binding.seekbarPressureHumidity.setProgressLow(lowHumidityAlam);
        binding.seekbarPressureHumidity.setProgressHigh(hightHumidityAlam);
        // Both calibration fields are still 0 here, so these show "+0.0℃" and "+0.0%".
        binding.setTemperCalibration.setText("+" +temperCalibration + "℃");
        binding.setHumidityCalibration.setText("+" +humidityCalibration + "%");
    }

    /**
     * Alarm limits in slider units: temperature as 200 plus tenths of a degree, humidity as tenths
     * of a percent. The plus and minus buttons never move a low limit above its high limit or a
     * high limit below its low limit.
     */
    private int lowTemperatureAlam;
    private int hightTemperatureAlam;
    private int lowHumidityAlam;
    private int hightHumidityAlam;
    /**
     * Calibration offsets in degrees and percent, stepped by 0.1. Repeated double additions can
     * leave tiny binary errors, which Math.round removes when the save frame is built.
     */
    private double temperCalibration = 0;
    private double humidityCalibration = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_left_view:
                finish();
                break;
            case R.id.titlebar_right_tv:
                // Save frame: byte 0 is the 0xF0 header and byte 1 is the temperature alarm
                // switch. Bytes 2-3 and 4-5 are the upper and lower temperature limits as
                // big-endian 16-bit hundredths of a degree. Byte 6 is the humidity alarm switch,
                // bytes 7-8 and 9-10 are the upper and lower humidity limits in tenths of a percent,
                // and bytes 11-12 and 13-14 are the temperature (hundredths of a degree) and
                // humidity (tenths of a percent) calibration.
                byte[] sendData = new byte[15];
                // Header byte. A read reply that starts with this same byte makes the receiver
                // call setDaviceData.
                sendData[0] = (byte) 0xF0;
                if (binding.setTemperatureSwitch.isSelected()) {
                    sendData[1] = 0x01;
                } else {
                    sendData[1] = 0x00;
                }

                // Undo the 200 offset and scale tenths to hundredths: 500 gives (500 - 200) * 10 =
                // 3000, sent as 3000 / 256 = 11 (0x0B) and 3000 % 256 = 184 (0xB8).
                int numUpper = (hightTemperatureAlam - 200) * 10;
                if (numUpper > 0) {
                    sendData[2] = (byte) (numUpper / 256);
                    sendData[3] = (byte) (numUpper % 256);
                } else if (numUpper == 0) {
                    sendData[2] = 0;
                    sendData[3] = 0;
                } else {
                    // Negative limits are sent as 16-bit two's complement by adding 65536 before
                    // splitting into high and low bytes.
                    int nums = numUpper + 65536;
                    sendData[2] = (byte) (nums / 256);
                    sendData[3] = (byte) (nums % 256);
                }
                // Lower limit, encoded the same way as the upper limit.
                int numLow = (lowTemperatureAlam - 200) * 10;
                if (numLow > 0) {
                    sendData[4] = (byte) (numLow / 256);
                    sendData[5] = (byte) (numLow % 256);
                } else if (numLow == 0) {
                    sendData[4] = 0;
                    sendData[5] = 0;
                } else {
                    // For example low 145 gives (145 - 200) * 10 = -550, then 64986, giving bytes
                    // 253 (0xFD) and 218 (0xDA).
                    int nums = numLow + 65536;
                    sendData[4] = (byte) (nums / 256);
                    sendData[5] = (byte) (nums % 256);
                }
                if (binding.setRelativeHumiditySwitch.isSelected()) {
                    sendData[6] = 0x01;
                } else {
                    sendData[6] = 0x00;
                }
                // Humidity limits never go below 0 through the buttons, so plain division and
                // remainder by 256 give the two bytes: 1000 becomes 3 and 232.
                sendData[7] = (byte) (hightHumidityAlam / 256);//相对湿度上限
                sendData[8] = (byte) (hightHumidityAlam % 256);
                sendData[9] = (byte) (lowHumidityAlam / 256);//相对湿度下限
                sendData[10] = (byte) (lowHumidityAlam % 256);
                // Calibration goes out in hundredths. Math.round turns an accumulated
                // 0.30000000000000004 into 30, giving bytes 0 and 30; -0.3 becomes -30 + 65536 =
                // 65506, giving bytes 255 and 226.
                if (temperCalibration > 0) {
                    sendData[11] = (byte) (Math.round(temperCalibration * 100) / 256); //温度校准值
                    sendData[12] = (byte) (Math.round(temperCalibration * 100) % 256);
                } else if (temperCalibration == 0) {
                    sendData[11] = 0; //温度校准值
                    sendData[12] = 0;
                } else {
                    sendData[11] = (byte) ((Math.round(temperCalibration * 100) + 65536) / 256); //温度校准值
                    // A value a hair below zero rounds to 0, and 65536 / 256 = 256 casts to byte
                    // 0, so it still goes out as 0, 0.
                    sendData[12] = (byte) ((Math.round(temperCalibration * 100) + 65536) % 256);
                }

                // Humidity calibration in tenths: 2.5 gives 25, bytes 0 and 25; -2.5 gives -25 +
                // 65536 = 65511, bytes 255 and 231.
                if (humidityCalibration > 0) {
                    sendData[13] = (byte) (Math.round(humidityCalibration * 10) / 256); //湿度校准值
                    sendData[14] = (byte) (Math.round(humidityCalibration * 10) % 256);
                } else if (humidityCalibration == 0) {
                    sendData[13] = 0; //湿度校准值
                    sendData[14] = 0;
                } else {
                    sendData[13] = (byte) ((Math.round(humidityCalibration * 10) + 65536) / 256); //湿度校准值
                    sendData[14] = (byte) ((Math.round(humidityCalibration * 10) + 65536) % 256);
                }
                // The loading dialog stays up until a Characteristic_Read broadcast arrives. The
                // receiver hides it, and a reply starting 0xF0 goes on to the server upload, which
                // shows and hides its own.
                showLoadingDialog();
                BluetoothUtils.writeData(sendData);
                // Gives the write 500 ms on the calling thread before the reply is read.
                SystemClock.sleep(500);
                BluetoothUtils.readData();
            break;
            case R.id.set_device_name_view:
                // Request code 100 is matched in onActivityResult to pick up the new name; source
                // 1 is passed along to the naming screen.
                startActivityForResult(new Intent(mActivity, DeviceNameActivity.class).putExtra("source", 1).putExtra("device_bean", devcieBean), 100);
                break;
            case R.id.set_temperature_switch:
                // The switch state lives in the view's selected flag, which the save frame,
                // setDaviceData and the 0xF6 reply all read or set. Row 2 follows it.
                if (binding.setTemperatureSwitch.isSelected()) {
                    binding.setTemperatureSwitch.setImageResource(R.mipmap.icon_turn_off);
                    binding.setTemperatureSwitch.setSelected(false);
                    binding.noBlutoothView2.setVisibility(View.GONE);
                } else {
                    binding.setTemperatureSwitch.setImageResource(R.mipmap.icon_turn_on);
                    binding.setTemperatureSwitch.setSelected(true);
                    binding.noBlutoothView2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.set_low_add_temperature:
                // Low may rise until it equals high, never past it.
                if (lowTemperatureAlam < hightTemperatureAlam) {
                    lowTemperatureAlam++;
                    binding.seekbarPressure.setProgressLow(lowTemperatureAlam);
                }
                break;
            case R.id.set_low_reduce_temperature:
                // Floor 0 is -20.0 degrees in slider units.
                if (lowTemperatureAlam > 0) {
                    lowTemperatureAlam--;
                    binding.seekbarPressure.setProgressLow(lowTemperatureAlam);
                }
                break;
            case R.id.set_hight_add_temperature:
                // Ceiling 800 is 60.0 degrees in slider units.
                if (hightTemperatureAlam < 800) {
                    hightTemperatureAlam++;
                    binding.seekbarPressure.setProgressHigh(hightTemperatureAlam);
                }
                break;
            case R.id.set_hight_reduce_temperature:
                // High may fall only down to low.
                if (hightTemperatureAlam > lowTemperatureAlam) {
                    hightTemperatureAlam--;
                    binding.seekbarPressure.setProgressHigh(hightTemperatureAlam);
                }
                break;
            case R.id.set_relative_humidity_switch:
                // Same toggle as the temperature switch, tied to row 4.
                if (binding.setRelativeHumiditySwitch.isSelected()) {
                    binding.setRelativeHumiditySwitch.setImageResource(R.mipmap.icon_turn_off);
                    binding.setRelativeHumiditySwitch.setSelected(false);
                    binding.noBlutoothView4.setVisibility(View.GONE);
                } else {
                    binding.setRelativeHumiditySwitch.setImageResource(R.mipmap.icon_turn_on);
                    binding.setRelativeHumiditySwitch.setSelected(true);
                    binding.noBlutoothView4.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.set_low_reduce_humidity:
                // Floor 0 is 0.0% in slider units.
                if (lowHumidityAlam > 0) {
                    lowHumidityAlam--;
                    LogUtils.logD("lowHumidityAlam2:" + lowHumidityAlam + ",hightHumidityAlam2:" + hightHumidityAlam);
                    binding.seekbarPressureHumidity.setProgressLow(lowHumidityAlam);
                }
                break;
            case R.id.set_low_add_humidity:
                // Low and high humidity may meet but never cross.
                if (lowHumidityAlam < hightHumidityAlam) {
                    lowHumidityAlam++;
                    LogUtils.logD("lowHumidityAlam3:" + lowHumidityAlam + ",hightHumidityAlam3:" + hightHumidityAlam);
                    binding.seekbarPressureHumidity.setProgressLow(lowHumidityAlam);
                }
                break;
            case R.id.set_hight_reduce_humidity:
                if (hightHumidityAlam > lowHumidityAlam) {
                    hightHumidityAlam--;
                    binding.seekbarPressureHumidity.setProgressHigh(hightHumidityAlam);
                }
                break;
            case R.id.set_hight_add_humidity:
                // Ceiling 1000 is 100.0% in slider units.
                if (hightHumidityAlam < 1000) {
                    hightHumidityAlam++;
                    binding.seekbarPressureHumidity.setProgressHigh(hightHumidityAlam);
                }
                break;
            case R.id.set_temper_add:
                // The bound is tested before the 0.1 step, so a press from just under 1.6 lands at
                // about 1.6.
                if (temperCalibration < 1.6) {
                    temperCalibration += 0.1;
                    // The plus sign is added only for zero and positive values; negative values
                    // are shown as formatDouble returns them.
                    if(temperCalibration >= 0){
                        binding.setTemperCalibration.setText("+" + MathUtils.formatDouble(temperCalibration) + "℃");
                    }else {
                        binding.setTemperCalibration.setText(MathUtils.formatDouble(temperCalibration) + "℃");
                    }

                }
                break;
            case R.id.set_temper_reduce:
                // Lower bound mirrors the upper one at about -1.6, again tested before the step.
                if (temperCalibration > -1.6) {
                    temperCalibration -= 0.1;
                    if(temperCalibration >= 0){
                        binding.setTemperCalibration.setText("+" + MathUtils.formatDouble(temperCalibration) + "℃");
                    }else {
                        binding.setTemperCalibration.setText(MathUtils.formatDouble(temperCalibration) + "℃");
                    }
                }
                break;
            case R.id.set_humidity_add:
                // Humidity calibration steps by 0.1 within about -9.0 to +9.0, with the same bound
                // test before each step.
                if (humidityCalibration < 9.0) {
                    humidityCalibration += 0.1;
                    if(humidityCalibration >= 0){
                        binding.setHumidityCalibration.setText("+" + MathUtils.formatDouble(humidityCalibration) + "%");
                    }else {
                        binding.setHumidityCalibration.setText(MathUtils.formatDouble(humidityCalibration) + "%");
                    }

                }
                break;
            case R.id.set_humidity_reduce:
                if (humidityCalibration > -9.0) {
                    humidityCalibration -= 0.1;
                    if(humidityCalibration >= 0){
                        binding.setHumidityCalibration.setText("+" + MathUtils.formatDouble(humidityCalibration) + "%");
                    }else {
                        binding.setHumidityCalibration.setText(MathUtils.formatDouble(humidityCalibration) + "%");
                    }
                }
                break;
            case R.id.configure_wifi_view:
                // Address and name come from BluetoothUtils.mDevice, so this row expects a device
                // to have been found already; source 2 is passed along.
                startActivity(new Intent(mActivity, ConfigureWIFIActivity.class).putExtra("device_address", BluetoothUtils.mDevice.getAddress()).putExtra("devcie_name", BluetoothUtils.mDevice.getName()).putExtra("source", 2));
                break;
            case R.id.export_data_view:
                // Hands the device bean to the export screen.
                startActivity(new Intent(mActivity, ExportDataActivity.class).putExtra("device_bean", devcieBean));
                break;
            case R.id.delete_data_view:
                // Both delete rows confirm through a dialog before any server call.
                deleteDataDailog();
                break;
            case R.id.delete_device:
                deleteDeviceDailog();
                break;
        }
    }

    /**
     * Builds a new confirmation dialog from dialog_delete_data on every call. Delete starts
     * deleteDeviceData and dismisses at once, leaving the loading dialog to show the request in
     * progress.
     */
    private void deleteDataDailog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.dialog_theme);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_data, null);
        builder.setView(inflate);
        TextView dialogCancel = inflate.findViewById(R.id.dialog_cancel);
        TextView dialogDelete = inflate.findViewById(R.id.dialog_delete);
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDataDialog.dismiss();
            }
        });
        dialogDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDeviceData();
                deleteDataDialog.dismiss();
            }
        });
        deleteDataDialog = builder.create();
        deleteDataDialog.show();
    }

    /**
     * Same confirmation pattern as deleteDataDailog, but Delete removes the whole device through
     * deleteDevice.
     */
    private void deleteDeviceDailog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.dialog_theme);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_device, null);
        builder.setView(inflate);
        TextView dialogCancel = inflate.findViewById(R.id.dialog_cancel);
        TextView dialogDelete = inflate.findViewById(R.id.dialog_delete);
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDeviceDialog.dismiss();
            }
        });
        dialogDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDevice();
                deleteDeviceDialog.dismiss();
            }
        });
        deleteDeviceDialog = builder.create();
        deleteDeviceDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the rename request (100) with an OK result and data is handled.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            String deviceName = data.getStringExtra("device_name");
            binding.setDeviceName.setText(deviceName);
            // The new name goes into both the view and the bean, so a later setDaviceData sends it
            // to the server.
            devcieBean.setName(deviceName);
            Intent intent2 = new Intent();
            // refresh_device_list is broadcast for any listener that shows the device list.
            intent2.setAction("refresh_device_list");
            sendBroadcast(intent2);
        }
    }

    /**
     * Final step of a save, called from the receiver after the device answers with a 0xF0 read.
     * Limits are turned back into display units: low temperature 145 becomes (145 - 200) / 10.0 =
     * -5.5 and humidity 455 becomes 45.5. Calibration goes as the double's string form.
     */
    private void setDaviceData() {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("token", App.getToken());
        dataMap.put("facility_id", String.valueOf(devcieBean.getId()));
        dataMap.put("name", devcieBean.getName());
        dataMap.put("TemperatureUnit", String.valueOf(devcieBean.getTemperatureUnit()));
        dataMap.put("TemperatureAlarm", String.valueOf(binding.setTemperatureSwitch.isSelected() ? 1 : 0));
        dataMap.put("TemperatureLowTemperatureAlam", String.valueOf((lowTemperatureAlam - 200) / 10.0));
        dataMap.put("TemperatureHighTemperatureAlam", String.valueOf((hightTemperatureAlam - 200) / 10.0));
        dataMap.put("RelativeHumidityAlarm", String.valueOf(binding.setRelativeHumiditySwitch.isSelected() ? 1 : 0));
        dataMap.put("HumidityLowHumidityAlam", String.valueOf(lowHumidityAlam / 10.0));
        dataMap.put("HumidityHighHumidityAlam", String.valueOf(hightHumidityAlam / 10.0));
        dataMap.put("TemperatureDataCalibration", String.valueOf(temperCalibration));
        dataMap.put("HumidityDataCalibration", String.valueOf(humidityCalibration));
        RequestBody requestBody = convertMapToBody(dataMap);
        showLoadingDialog();
        // The bean is changed only inside onSuccess; onFinish hides the loading dialog shown just
        // before the call.
        App.getService().getNetApiService().reviceDeviceSet(requestBody, new DefaultObserver() {
            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(int status, JsonElement data, JsonObject wholeJson) {
                // refresh_device_list goes out first. The bean is then updated with the same
                // conversions as the request and sent under refresh_device_bean before the screen
                // closes.
                Intent intent2 = new Intent();
                intent2.setAction("refresh_device_list");
                sendBroadcast(intent2);
                devcieBean.setTemperatureHighTemperatureAlam(String.valueOf((hightTemperatureAlam - 200) / 10.0));
                devcieBean.setTemperatureLowTemperatureAlam(String.valueOf((lowTemperatureAlam - 200) / 10.0));
                devcieBean.setHumidityHighHumidityAlam(String.valueOf(hightHumidityAlam / 10.0));
                devcieBean.setHumidityLowHumidityAlam(String.valueOf(lowHumidityAlam / 10.0));
                devcieBean.setTemperatureDataCalibration(String.valueOf((temperCalibration)));
                devcieBean.setHumidityDataCalibration(String.valueOf((humidityCalibration)));
                devcieBean.setTemperatureAlarm(binding.setTemperatureSwitch.isSelected() ? 1 : 0);
                devcieBean.setRelativeHumidityAlarm(binding.setRelativeHumiditySwitch.isSelected() ? 1 : 0);
                Intent intent3 = new Intent();
                intent3.setAction("refresh_device_bean");
                intent3.putExtra("device_bean", devcieBean);
                sendBroadcast(intent3);
                finish();
            }
        });
    }

    /**
     * Removes the device on the server by its id. On success it broadcasts refresh_device_list,
     * opens MainActivity and closes this screen.
     */
    private void deleteDevice() {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("token", App.getToken());
        dataMap.put("facility_id", String.valueOf(devcieBean.getId()));
        RequestBody requestBody = convertMapToBody(dataMap);
        showLoadingDialog();
        App.getService().getNetApiService().deleteDevice(requestBody, new DefaultObserver() {
            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(int status, JsonElement data, JsonObject wholeJson) {
                Intent intent2 = new Intent();
                intent2.setAction("refresh_device_list");
                sendBroadcast(intent2);
                startActivity(new Intent(mActivity, MainActivity.class));
                finish();
            }
        });
    }

    /**
     * Deletes the device's recorded data, keyed by facility number rather than id, then takes the
     * same refresh and return-to-MainActivity path as deleteDevice.
     */
    private void deleteDeviceData() {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("token", App.getToken());
        dataMap.put("facility_number", devcieBean.getFacility_number());
        RequestBody requestBody = convertMapToBody(dataMap);
        showLoadingDialog();
        App.getService().getNetApiService().deleteData(requestBody, new DefaultObserver() {
            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(int status, JsonElement data, JsonObject wholeJson) {
                Intent intent2 = new Intent();
                intent2.setAction("refresh_device_list");
                sendBroadcast(intent2);
                startActivity(new Intent(mActivity, MainActivity.class));
                finish();
            }
        });
    }

    /**
     * Drives every Bluetooth-side update of this screen: adapter on and off, the link result, live
     * readings pushed by the device, and read replies. Each one is matched by the intent action.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                // ERROR is the default when the extra is missing, and it matches no case.
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (blueState) {
                    case BluetoothAdapter.STATE_TURNING_ON:
                        Log.d("aaa", "STATE_TURNING_ON 手机蓝牙正在开启");
                        break;
                    case BluetoothAdapter.STATE_ON:
                        // Turning Bluetooth on refreshes the adapter reference and restarts the
                        // scan for this device.
                        bluetoothAdapter = BluetoothUtils.initBlueTooth();
                        BluetoothUtils.doDiscovry(devcieBean.getFacility_number());
                        Log.d("aaa", "STATE_ON 手机蓝牙开启");
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                    // Turning off and already off share the hiding of the Bluetooth rows.
                    case BluetoothAdapter.STATE_OFF:
                        Log.d("aaa", "STATE_TURNING_OFF 手机蓝牙正在关闭");
                        binding.noBlutoothView1.setVisibility(View.GONE);
                        binding.noBlutoothView2.setVisibility(View.GONE);
                        binding.noBlutoothView3.setVisibility(View.GONE);
                        binding.noBlutoothView4.setVisibility(View.GONE);
                        binding.noBlutoothView5.setVisibility(View.GONE);
                        binding.noBlutoothView6.setVisibility(View.GONE);
                        binding.noBlutoothView7.setVisibility(View.GONE);
                        binding.noBlutoothView8.setVisibility(View.GONE);
                        break;
                }
            }
            // After a connection attempt the 0xF6 exchange runs whatever the result; only the row
            // visibility follows the success flag, which defaults to false.
            if ("connection_is_success".equals(intent.getAction())) {
                boolean connectionSuccess = intent.getBooleanExtra("success", false);
                LogUtils.logD("success:" + connectionSuccess);
                BluetoothUtils.openNotifyTimeData();
                SystemClock.sleep(500);
                BluetoothUtils.writeData(new byte[]{(byte) 0xF6});
                SystemClock.sleep(500);
                BluetoothUtils.readData();
                if (connectionSuccess) {
                    binding.noBlutoothView1.setVisibility(View.VISIBLE);
                    binding.noBlutoothView2.setVisibility(View.VISIBLE);
                    binding.noBlutoothView3.setVisibility(View.VISIBLE);
                    binding.noBlutoothView4.setVisibility(View.VISIBLE);
                    binding.noBlutoothView5.setVisibility(View.VISIBLE);
                    binding.noBlutoothView6.setVisibility(View.VISIBLE);
                    binding.noBlutoothView7.setVisibility(View.VISIBLE);
                    binding.noBlutoothView8.setVisibility(View.VISIBLE);
                } else {
                    binding.noBlutoothView1.setVisibility(View.GONE);
                    binding.noBlutoothView2.setVisibility(View.GONE);
                    binding.noBlutoothView3.setVisibility(View.GONE);
                    binding.noBlutoothView4.setVisibility(View.GONE);
                    binding.noBlutoothView5.setVisibility(View.GONE);
                    binding.noBlutoothView6.setVisibility(View.GONE);
                    binding.noBlutoothView7.setVisibility(View.GONE);
                    binding.noBlutoothView8.setVisibility(View.GONE);
                }
            }

            // Live reading pushed by the device: exactly four bytes, temperature then humidity,
            // each a big-endian 16-bit value; any other length is ignored.
            if ("Characteristic_Changed".equals(intent.getAction())) {
                byte[] bytes = intent.getByteArrayExtra("bytes");
                if (bytes != null && bytes.length == 4) {
                    byte byte1 = bytes[0];
                    byte byte2 = bytes[1];
                    byte byte3 = bytes[2];
                    byte byte4 = bytes[3];
                    // Joining two %02x strings and parsing them in base 16 equals (b0 << 8) | b1:
                    // bytes FE 0C give "fe0c" = 65036.
                    int integer = byte1 & 0xFF;
                    String int1 = String.format("%02x", integer);//将字节转换为16进制的字符串
                    int integer2 = byte2 & 0xFF;
                    String int2 = String.format("%02x", integer2);//将字节转换为16进制的字符串
                    String centigradeDataStr = int1 + int2;
                    int centigradeDataInt = Integer.parseInt(centigradeDataStr, 16);
                    double centigradeDataDuble = centigradeDataInt;
                    // Values above 32768 are taken as negative two's complement: 65036 - 65536 =
                    // -500, shown as -5.0℃ after dividing by 100.
                    if (centigradeDataDuble > 32768) {
                        centigradeDataDuble = centigradeDataDuble - 65536;
                    }

                    int integerW = byte3 & 0xFF;
                    String intW = String.format("%02x", integerW);//将字节转换为16进制的字符串
                    int integerF = byte4 & 0xFF;
                    String intF = String.format("%02x", integerF);//将字节转换为16进制的字符串
                    String humidityDataStr = intW + intF;
                    int humidityDataInt = Integer.parseInt(humidityDataStr, 16);
                    // Humidity is unsigned tenths: bytes 01 C2 = 450 give 45.0%.
                    double humidityDataDuble = humidityDataInt / 10.0;
                    binding.setTemperCur.setText(centigradeDataDuble / 100.0 +"℃");
                    binding.setHumidityCur.setText(humidityDataDuble + "%");
                }
            }

            if ("Characteristic_Read".equals(intent.getAction())) {
                byte[] readDatas = intent.getByteArrayExtra("bytes");
                LogUtils.logD("readDatas:" + JsonUtils.toJson(readDatas));
                // Any read reply ends the loading state that Save started, including a reply with
                // no bytes.
                hideLoadingDialog();
                if (readDatas == null){
                    return;
                }
                // A 0xF6 reply carries the alarm switches: byte 1 for temperature and byte 2 for
                // humidity, with 0x01 meaning on. The selected flag, the icon and rows 2 and 4 are
                // set to match.
                if (readDatas[0] == (byte) 0xF6) {
                    if (readDatas[1] == 0x01) {
                        binding.setTemperatureSwitch.setSelected(true);
                        binding.noBlutoothView2.setVisibility(View.VISIBLE);
                        binding.setTemperatureSwitch.setImageResource(R.mipmap.icon_turn_on);
                    } else {
                        binding.setTemperatureSwitch.setSelected(false);
                        binding.noBlutoothView2.setVisibility(View.GONE);
                        binding.setTemperatureSwitch.setImageResource(R.mipmap.icon_turn_off);
                    }
                    if (readDatas[2] == 0x01) {
                        binding.setRelativeHumiditySwitch.setSelected(true);
                        binding.noBlutoothView4.setVisibility(View.VISIBLE);
                        binding.setRelativeHumiditySwitch.setImageResource(R.mipmap.icon_turn_on);
                    } else {
                        binding.setRelativeHumiditySwitch.setSelected(false);
                        binding.noBlutoothView4.setVisibility(View.GONE);
                        binding.setRelativeHumiditySwitch.setImageResource(R.mipmap.icon_turn_off);
                    }
                }
                // A 0xF0 reply follows the Save write and continues the save on the server;
                // setDaviceData shows its own loading dialog.
                if (readDatas[0] == (byte) 0xF0) {
                    hideLoadingDialog();
                    setDaviceData();
                }
            }
        }
    };

    /**
     * Unregisters the receiver registered in initView and undoes the openNotifyTimeData calls made
     * in initView and the receiver.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        BluetoothUtils.closeNotifyTimeData();
    }
}
