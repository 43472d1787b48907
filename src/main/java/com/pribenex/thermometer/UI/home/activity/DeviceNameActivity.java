/*
 * Lets the user name a device and save that name to the server, with behavior split on the
 * "source" Intent extra, which is 0 when absent. With source 1 the screen acts as a sub-screen: no
 * Skip button, back just closes, and a saved name is returned to the caller as the "device_name"
 * result. Any other source sends back, Skip and a successful save to MainActivity. With source 0
 * the title-bar back also stops Bluetooth and starts discovery, and a save broadcasts
 * "refresh_device_list". A counter under the input tracks the typed length.
 */
package com.pribenex.thermometer.UI.home.activity;

import android.content.Intent;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.pribenex.thermometer.HttpInterface.DefaultObserver;
import com.pribenex.thermometer.R;
import com.pribenex.thermometer.UI.home.model.DeviceBean;
import com.pribenex.thermometer.Utils.BlueTooth.BluetoothUtils;
import com.pribenex.thermometer.Utils.SoftWareUtils;
import com.pribenex.thermometer.Utils.StatusBarUtil;
import com.pribenex.thermometer.app.App;
import com.pribenex.thermometer.base.activity.BaseActivity;
import com.pribenex.thermometer.databinding.ActivityDeviceNameBinding;
import com.pribenex.thermometer.view.MTextWatcher;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class DeviceNameActivity extends BaseActivity {

    private ActivityDeviceNameBinding binding;
    /**
     * Set from the "source" extra in initView, defaulting to 0; setListener reads it, so initView
     * must already have run.
     */
    private int source;
    /**
     * Must hold a DeviceBean by the time the name is confirmed, since its id is sent as
     * facility_id.
     */
    private DeviceBean deviceBean;
    private String deviceAddress;
    private String deviceName;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_device_name;
    }

    @Override
    public void setListener() {
        super.setListener();
        if (source==1){
            binding.titleBar.titlebarRightTv.setVisibility(View.GONE);
        }else {
            binding.titleBar.titlebarRightTv.setVisibility(View.VISIBLE);
        }
        binding.titleBar.titlebarRightTv.setText("Skip");
        binding.titleBar.titlebarRightTv.setOnClickListener(this);
        binding.titleBar.titlebarLeftView.setOnClickListener(this);
        binding.deviceConfirm.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding = (ActivityDeviceNameBinding) getBindView();
        binding.deviceName.addTextChangedListener(textWatcher);
        source=getIntent().getIntExtra("source",0);
        deviceBean= (DeviceBean) getIntent().getSerializableExtra("device_bean");
        deviceAddress=getIntent().getStringExtra("device_address");
        deviceName=getIntent().getStringExtra("devcie_name");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //点击屏幕关闭软键盘
            SoftWareUtils.hideSoftKeyboard(mActivity);
        }

        // The event is still passed to the base handler after the keyboard is hidden.
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_left_view:
                // Only source 0 stops Bluetooth and restarts discovery before returning to
                // MainActivity; every other source just closes this screen.
                if (source==0){
                    startActivity(new Intent(mActivity,MainActivity.class));
                    BluetoothUtils.stopBluetooth();
                    BluetoothUtils.doDiscovry();
                    finish();
                }else {
                    finish();
                }
                break;
            case R.id.titlebar_right_tv:
                startActivity(new Intent(mActivity,MainActivity.class));
                finish();
                break;
            case R.id.device_confirm:
                setDeviceName();
                break;
        }
    }

    private MTextWatcher textWatcher = new MTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            int length = editable.toString().length();
            // Shows the typed length over 30; for example "Kitchen" gives "7/30". The counter only
            // reports the length and does not cut the text.
            binding.deviceNameSize.setText(length + "/30");
        }
    };

    /**
     * Sends the token, the device id and the current input text as a request body; the text is
     * sent as typed, so an empty field sends an empty name.
     */
    private void setDeviceName() {
        Map<String, String> map = new HashMap<>();
        map.put("token", App.getToken());
        map.put("facility_id", String.valueOf(deviceBean.getId()));
        map.put("name", binding.deviceName.getText().toString());
        RequestBody body = convertMapToBody(map);
        showLoadingDialog();
        App.getService().getNetApiService().reviceDeviceSet(body, new DefaultObserver() {
            @Override
            public void onSuccess(int code, JsonElement element, JsonObject jsonObject) {
                // With source 1 the new name goes back to the caller with RESULT_OK; otherwise a
                // "refresh_device_list" broadcast is sent and MainActivity is opened.
                if (source==1){
                    Intent intent=new Intent();
                    intent.putExtra("device_name",binding.deviceName.getText().toString());
                    setResult(RESULT_OK,intent);
                    finish();
                }else {
                    Intent intent=new Intent();
                    intent.setAction("refresh_device_list");
                    sendBroadcast(intent);
                    startActivity(new Intent(mActivity,MainActivity.class));
                    finish();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the loading dialog that setDeviceName showed before the call.
                hideLoadingDialog();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Mirrors the title-bar back for the MainActivity part: any source other than 1
            // returns there, but without the Bluetooth restart done for source 0.
            if (source!=1){
                startActivity(new Intent(mActivity,MainActivity.class));
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
