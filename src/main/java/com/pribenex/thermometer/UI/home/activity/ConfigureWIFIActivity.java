/*
 * Guides the user through sending the phone's current Wi‑Fi credentials to a device that is
 * already linked over Bluetooth, then registers that device with the server. Wi‑Fi state is
 * recomputed on every app broadcast by check(), which tests permission, then location, then Wi‑Fi,
 * and copies the outcome into the view model that drives the name field, the message and the
 * confirm button. Confirm writes one byte over Bluetooth, waits 1.5 s, then runs EspTouch
 * provisioning in an AsyncTask built from the view model's SSID, BSSID and password. A successful
 * result, or the Skip button, leads to addDevice, which posts the device and finishes the screen.
 * The Bluetooth receiver is registered in initView and unregistered in onDestroy, and the pending
 * handler work and any running task are cancelled there too.
 */
package com.pribenex.thermometer.UI.home.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.location.LocationManagerCompat;

import com.pribenex.thermometer.HttpInterface.DefaultObserver;
import com.pribenex.thermometer.R;
import com.pribenex.thermometer.UI.home.model.DeviceBean;
import com.pribenex.thermometer.UI.wifi_configure.ByteUtil;
import com.pribenex.thermometer.UI.wifi_configure.EspTouchViewModel;
import com.pribenex.thermometer.UI.wifi_configure.EsptouchTask;
import com.pribenex.thermometer.UI.wifi_configure.IEsptouchResult;
import com.pribenex.thermometer.UI.wifi_configure.IEsptouchTask;
import com.pribenex.thermometer.UI.wifi_configure.NetUtils;
import com.pribenex.thermometer.UI.wifi_configure.TouchNetUtil;
import com.pribenex.thermometer.Utils.BlueTooth.BluetoothUtils;
import com.pribenex.thermometer.Utils.EditTextUtils;
import com.pribenex.thermometer.Utils.JsonUtils;
import com.pribenex.thermometer.Utils.LogUtils;
import com.pribenex.thermometer.Utils.SoftWareUtils;
import com.pribenex.thermometer.Utils.StatusBarUtil;
import com.pribenex.thermometer.app.App;
import com.pribenex.thermometer.base.activity.BaseActivity;
import com.pribenex.thermometer.databinding.ActivityConfigureWifiBinding;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ConfigureWIFIActivity extends BaseActivity {
    private ActivityConfigureWifiBinding binding;

    /*路由器WIFI相关*/
    private WifiManager mWifiManager;

    /**
     * Both are replaced in initView by intent extras, which are null when the sender omitted them;
     * addDevice strips the colons from deviceAddress to form facility_number.
     */
    private String deviceAddress = "";
    private String deviceName = "";
    private BluetoothAdapter bluetoothAdapter;
    private EspTouchViewModel mViewModel;
    //1:第一次添加 2,恢复出厂设置添加
    private int source;

    /**
     * 权限
     */
    private static final int REQUEST_PERMISSION = 0x01;


    private static final int MENU_ITEM_ABOUT = 0;

    @Override
    public void setListener() {
        super.setListener();
        //设置主标题
        binding.titleBar.titlebarTopView.setVisibility(View.GONE);
        binding.titleBar.titlebarLeftView.setOnClickListener(this);
        // The right-hand "Skip" text calls addDevice directly, so the device is registered without
        // any Wi‑Fi provisioning.
        binding.titleBar.titlebarRightTv.setVisibility(View.VISIBLE);
        binding.titleBar.titlebarRightTv.setText("Skip");
        binding.titleBar.titlebarRightTv.setTextColor(getResource().getColor(R.color.text_blue));
        binding.titleBar.titlebarRightTv.setOnClickListener(this);

        binding.wifiReplaceNetwork.setOnClickListener(this);
        binding.wifiEye.setOnClickListener(this);
        binding.wifiConfirm.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        // binding is fetched first because every later view access in this method goes through it.
        binding = (ActivityConfigureWifiBinding) getBindView();
        deviceAddress = getIntent().getStringExtra("device_address");
        // The key must match the sender's spelling exactly, as ConnectingDevicesActivity puts it
        // under "devcie_name".
        deviceName = getIntent().getStringExtra("devcie_name");
        source = getIntent().getIntExtra("source", 0);
        // Source 2 hides Skip and source 1 shows it; any other value, including the default 0,
        // leaves the visibility that setListener set.
        if (source == 2) {
            binding.titleBar.titlebarRightTv.setVisibility(View.GONE);
        } else if (source == 1) {
            binding.titleBar.titlebarRightTv.setVisibility(View.VISIBLE);
        }


        BluetoothUtils.stopBluetooth();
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
        // Only state changes, connection_is_success, Characteristic_Changed and
        // Characteristic_Read are handled in onReceive; the other registered actions reach it but
        // match no branch.
        registerReceiver(receiver, filter);


        // The application context is used so the WifiManager is not tied to this activity
        // instance.
        mWifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        mViewModel = new EspTouchViewModel();

        // The view model keeps these views so that onWifiChanged can push the message, SSID and
        // confirm state into them, and executeEsptouch reads the password from apPasswordEdit.
        mViewModel.apSsidTV = binding.wifiName;
        mViewModel.apPasswordEdit = binding.wifiPw;
        mViewModel.confirmBtn = binding.wifiConfirm;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23+ this asks for fine location, the same permission that checkPermission
            // tests whenever the Wi‑Fi state is recomputed.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSION);
        }

        //观察广播
        App.getInstance().observeBroadcast(this, broadcast -> {
            // Every app broadcast re-runs the full permission, location and Wi‑Fi check through
            // onWifiChanged.
            LogUtils.logD("onCreate: Broadcast=" + broadcast);
            onWifiChanged();
        });

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Touching or dragging the scroll view hides the keyboard; returning false leaves the
        // event to the scroll view so scrolling still works.
        binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        SoftWareUtils.hideSoftKeyboard(mActivity);
                        break;

                    default:
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Covers touches that no child view consumed, with the same keyboard hiding as the scroll
        // view listener.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                SoftWareUtils.hideSoftKeyboard(mActivity);
                break;

            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_left_view:
                finish();
                break;
            case R.id.titlebar_right_tv:
                addDevice();
                break;
            case R.id.wifi_replace_network:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case R.id.wifi_eye:
                //查看pw
                isPwdShow = !isPwdShow;
                // Toggles password visibility; the closed-eye icon is shown while the password is
                // hidden.
                EditTextUtils.changeEditVisibility(binding.wifiPw, isPwdShow);
                if (!isPwdShow) {
                    binding.wifiEye.setImageResource(R.mipmap.icon_eye_close);
                } else {
                    binding.wifiEye.setImageResource(R.mipmap.icon_eye_open);
                }
                break;
            case R.id.wifi_confirm:
                // The loading dialog shown here is hidden either by executeEsptouch's early exit
                // or by the task's onPostExecute, and the old error labels are cleared before a
                // new attempt.
                showLoadingDialog();
                binding.wifiNameError.setVisibility(View.GONE);
                binding.wifiPwError.setVisibility(View.GONE);
                // Sends a single command byte to the connected device before provisioning starts.
                BluetoothUtils.writeData(new byte[]{(byte) 0xf3});
                // executeEsptouch runs 1500 ms later on the main thread; onDestroy removes this
                // pending callback so it cannot start after the screen is gone.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        executeEsptouch();
                    }
                }, 1500);
                break;
        }
    }

    /**
     * 是否显示密码
     */
    private boolean isPwdShow = false;

    /**
     * Created on the main thread with the activity, so posted runnables run on the UI thread.
     */
    private Handler handler = new Handler();


    /**
     * STATE_ON re-initialises the adapter and restarts discovery; the other branches only log.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                // A missing extra yields ERROR, which matches no case and is ignored.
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
            }
            if ("Characteristic_Changed".equals(intent.getAction())) {
                LogUtils.logD("nofityDatas:" + JsonUtils.toJson(intent.getByteArrayExtra("bytes")));

            }
            if ("Characteristic_Read".equals(intent.getAction())) {
                LogUtils.logD("read:" + JsonUtils.toJson(intent.getByteArrayExtra("bytes")));
            }
        }
    };

    /**
     * Define possible state of permission, wifi connection and location
     */
    protected class StateResult {
        /**
         * Each check method returns a fresh instance with these defaults, so check() re-sets the
         * flags that earlier stages already established.
         */
        public CharSequence message = null;
        public boolean permissionGranted = false;
        public boolean locationRequirement = false;
        public boolean wifiConnected = false;
        public boolean is5G = false;
        public InetAddress address = null;
        public String ssid = null;
        public byte[] ssidBytes = null;
        public String bssid = null;
    }

    /**
     * Non-null while provisioning runs; onPostExecute, onWifiChanged and executeEsptouch clear or
     * replace it.
     */
    private EsptouchAsyncTask4 mTask;

    /**
     * The first failing stage returns at once with its message. For example, with permission
     * granted but location off on API 28+, the result has permissionGranted true,
     * locationRequirement true, wifiConnected false and the location message.
     */
    private StateResult check() {
        StateResult result = checkPermission();
        if (!result.permissionGranted) {
            return result;
        }

        result = checkLocation();
        // Restored because checkLocation builds a new result whose permissionGranted defaults to
        // false.
        result.permissionGranted = true;
        if (result.locationRequirement) {
            return result;
        }

        result = checkWifi();
        result.permissionGranted = true;
        result.locationRequirement = false;
        return result;
    }

    /**
     * The confirm button is enabled only when Wi‑Fi is connected; on 5 GHz the message is replaced
     * by the esptouch1 5G text while the button stays enabled.
     */
    private void onWifiChanged() {
        StateResult result = check();
        mViewModel.message = result.message;
        mViewModel.ssid = result.ssid;
        mViewModel.ssidBytes = result.ssidBytes;
        mViewModel.bssid = result.bssid;
        mViewModel.confirmEnable = false;
        if (result.wifiConnected) {
            mViewModel.confirmEnable = true;
            if (result.is5G) {
                mViewModel.message = getString(R.string.esptouch1_wifi_5g_message);
            }
        } else {
            // If Wi‑Fi drops while a task is running, that task is cancelled and the user is told
            // the network changed.
            if (mTask != null) {
                mTask.cancelEsptouch();
                mTask = null;
                new AlertDialog.Builder(mActivity)
                        .setMessage(R.string.esptouch1_configure_wifi_change_message)
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            }
        }
        // Called once after every field is set so that all bound views refresh together.
        mViewModel.invalidateAll();
    }

    /**
     * 权限检查
     */
    protected StateResult checkPermission() {
        StateResult result = new StateResult();
        /*权限判断*/
        result.permissionGranted = false;
        // Android 6.0 以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Below API 23 the permission is granted at install time, so the block is skipped and
            // the result counts as granted.
            boolean permissionFineLocation = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED;
            if (!permissionFineLocation) {
                String[] strings = getString(R.string.esptouch_message_permission)
                        .split("\n");
                // The resource must split on "\n" into exactly two parts; any other count throws,
                // and that exception escapes from onWifiChanged.
                if (strings.length != 2) {
                    throw new IllegalArgumentException(
                            "Invalid String @RES esptouch_message_permission");
                }

                SpannableStringBuilder ssb = new SpannableStringBuilder(strings[0]);
                ssb.append('\n');
                SpannableString extension = new SpannableString(strings[1]);
                // The second line is coloured over its whole length with a fixed ARGB colour, and
                // SPAN_INCLUSIVE_INCLUSIVE extends the span to text inserted at either edge.
                extension.setSpan(new ForegroundColorSpan(0xFF0022FF), 0, extension.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ssb.append(extension);
                result.message = ssb;
                return result;
            }
        }
        result.permissionGranted = true;
        return result;
    }

    protected StateResult checkLocation() {
        StateResult result = new StateResult();
        // Starts as failing and is cleared only when location is on, or when the API level is
        // below 28, where no location check is made.
        result.locationRequirement = true;
        if (Build.VERSION.SDK_INT >= 28) {
            LocationManager locationManager = getSystemService(LocationManager.class);
            // A null LocationManager is treated the same as location being disabled.
            boolean enabled = locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
            if (!enabled) {
                result.message = getString(R.string.esptouch_message_location);
                return result;
            }
        }
        result.locationRequirement = false;
        return result;
    }

    protected StateResult checkWifi() {
        StateResult result = new StateResult();
        result.wifiConnected = false;
        WifiInfo info = mWifiManager.getConnectionInfo();
        boolean isWifiConnected = NetUtils.isWifiConnected(mWifiManager);
        // Without a Wi‑Fi connection only the message is set; ssid stays null, which later makes
        // executeEsptouch show the Wi‑Fi name error.
        if (!isWifiConnected) {
            result.message = getString(R.string.esptouch_message_wifi_connection);
            return result;
        }

        String ssid = NetUtils.getSsidString(info);
        // An IP of 0 means WifiInfo holds no address, so the code falls back to an interface IPv4
        // address and then to IPv6.
        if (info.getIpAddress() != 0) {
            result.address = NetUtils.getAddress(info.getIpAddress());
        } else {
            result.address = NetUtils.getIPv4Address();
            if (result.address == null) {
                result.address = NetUtils.getIPv6Address();
            }
        }
        result.wifiConnected = true;
        // An empty message clears any earlier warning; only a 5 GHz band puts the frequency
        // warning back.
        result.message = "";
        result.is5G = NetUtils.is5G(info.getFrequency());
        if (result.is5G) {
            result.message = getString(R.string.esptouch_message_wifi_frequency);
        }
        result.ssid = ssid;
        // ssid.getBytes() uses the platform default charset and is passed as the fallback when raw
        // SSID bytes are not returned.
        result.ssidBytes = NetUtils.getRawSsidBytesOrElse(info, ssid.getBytes());
        result.bssid = info.getBSSID();
        return result;
    }

    /**
     * The byte arrays are passed in the fixed order ssid, bssid, password, device count, broadcast
     * flag, which doInBackground reads by index. The count "1" is parsed back to 1 there, so the
     * task waits for one device, and the single byte 1 turns broadcast mode on.
     */
    private void executeEsptouch() {
        // No usable network or no SSID from the last check shows the Wi‑Fi name error and ends the
        // loading state without starting a task.
        if (!NetUtils.isNetworkAvailable(mActivity) || mViewModel.ssid == null) {
            binding.wifiNameError.setVisibility(View.VISIBLE);
            hideLoadingDialog();
            return;
        }
        byte[] ssid = mViewModel.ssidBytes;
        if (ssid == null) {
            ssid = ByteUtil.getBytesByString(mViewModel.ssid);
        }
        CharSequence pwdStr = mViewModel.apPasswordEdit.getText();
        // A null text gives a null password array.
        byte[] password =
                pwdStr == null ? null : ByteUtil.getBytesByString(pwdStr.toString());
        byte[] bssid = TouchNetUtil.parseBssid2bytes(mViewModel.bssid);
        byte[] deviceCount = "1".getBytes();
        byte[] broadcast = {(byte) 1};

        // Only one provisioning task runs at a time; any earlier one is cancelled before it is
        // replaced.
        if (mTask != null) {
            mTask.cancelEsptouch();
        }
        mTask = new EsptouchAsyncTask4((ConfigureWIFIActivity) mActivity);
        mTask.execute(ssid, bssid, password, deviceCount, broadcast);
    }

    /**
     * Holds the activity weakly so that a long background run does not keep a destroyed screen
     * alive.
     */
    private class EsptouchAsyncTask4 extends AsyncTask<byte[], IEsptouchResult, List<IEsptouchResult>> {
        private WeakReference<ConfigureWIFIActivity> mActivity;

        private final Object mLock = new Object();
        private ProgressDialog mProgressDialog;
        private AlertDialog mResultDialog;
        private IEsptouchTask mEsptouchTask;

        EsptouchAsyncTask4(ConfigureWIFIActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        /**
         * cancel(true) interrupts the background thread, the dialogs are dismissed if present, and
         * interrupting the EspTouch task ends its blocking run.
         */
        void cancelEsptouch() {
            cancel(true);
            hideLoadingDialog();
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            if (mResultDialog != null) {
                mResultDialog.dismiss();
            }
            if (mEsptouchTask != null) {
                mEsptouchTask.interrupt();
            }
        }

        @Override
        protected void onPreExecute() {
            showLoadingDialog();
        }

        @Override
        protected void onProgressUpdate(IEsptouchResult... values) {
            ConfigureWIFIActivity activity = mActivity.get();
            if (activity != null) {
                IEsptouchResult result = values[0];
                LogUtils.logE("EspTouchResult: " + result);
            }
        }

        @Override
        protected List<IEsptouchResult> doInBackground(byte[]... params) {
            int deviceCount;
            synchronized (mLock) {
                byte[] apSsid = params[0];
                byte[] apBssid = params[1];
                byte[] apPassword = params[2];
                byte[] deviceCountData = params[3];
                byte[] broadcastData = params[4];
                deviceCount = deviceCountData.length == 0 ? -1 : Integer.parseInt(new String(deviceCountData));
                boolean broadcast = broadcastData[0] == (byte) 1;

                Context context = getApplicationContext();
                mEsptouchTask = new EsptouchTask(apSsid, apBssid, apPassword, context);
                mEsptouchTask.setPackageBroadcast(broadcast);


                mEsptouchTask.setEsptouchListener(result -> publishProgress(result));
            }
            return mEsptouchTask.executeForResults(deviceCount);
        }

        @Override
        protected void onPostExecute(List<IEsptouchResult> result) {
            mTask = null;
            hideLoadingDialog();

            // A null list and a failed first result both point the user at the password.
            if (result == null) {

                binding.wifiPwError.setVisibility(View.VISIBLE);
                return;
            }

            // check whether the task is cancelled and no results received
            IEsptouchResult firstResult = result.get(0);
            // the task received some results including cancelled while
            // executing before receiving enough results
            if (firstResult.isCancelled()) {
                return;
            }
            // the task received some results not including cancelled
            else {
                if (!firstResult.isSuc()) {
                    binding.wifiPwError.setVisibility(View.VISIBLE);
                    return;
                }

                // Builds one line per configured device from its BSSID and host address; the lines
                // are only logged before the device is registered.
                ArrayList<CharSequence> resultMsgList = new ArrayList<>(result.size());
                for (IEsptouchResult touchResult : result) {
                    String message = getString(R.string.esptouch1_configure_result_success_item, touchResult.getBssid(),
                            touchResult.getInetAddress().getHostAddress());
                    resultMsgList.add(message);
                }
                LogUtils.logD("配网成功----items:" + JsonUtils.toJson(resultMsgList));
                LogUtils.logD("配网成功：" + resultMsgList.get(0));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addDevice();
                    }
                });
            }
        }
    }

    /**
     * Example: an address of "AA:BB:CC:DD:EE:FF" becomes facility_number "AABBCCDDEEFF", and
     * System.currentTimeMillis() 1700000000123 becomes addtime "1700000000" after integer division
     * to seconds. The firmware version is always sent as "1.00.00".
     */
    private void addDevice() {
        Map map = new HashMap();
        map.put("token", App.getToken());
        map.put("name", deviceName);
        map.put("facility_number", deviceAddress.replaceAll(":", ""));
        map.put("addtime", String.valueOf(System.currentTimeMillis() / 1000));
        map.put("FirmwareVersion", "1.00.00");
        RequestBody requestBody = convertMapToBody(map);
        showLoadingDialog();
        App.getService().getNetApiService().addDevice(requestBody, new DefaultObserver() {
            @Override
            public void onSuccess(int type, JsonElement dataList, JsonObject root) {
                DeviceBean data = JsonUtils.fromJson(dataList, DeviceBean.class);
                Intent intent = new Intent();
                intent.setAction("refresh_device_list");
                // The device list elsewhere is told to refresh before this screen closes.
                sendBroadcast(intent);
                // For any source other than 2 the naming screen opens with the new DeviceBean and
                // the Bluetooth GATT link is closed; in every success case the screen finishes.
                if (source != 2) {
                    startActivity(new Intent(mActivity, DeviceNameActivity.class).putExtra("source", 0).putExtra("device_bean", data));
                    if (BluetoothUtils.mBluetoothGatt != null) {
                        BluetoothUtils.mBluetoothGatt.close();
                    }
                }
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the loading dialog whether the request succeeded or failed.
                hideLoadingDialog();
            }
        });
    }

    /**
     * unregister the Bluetooth broadcast receiver to avoid a leak, and stop a pending or running
     * provisioning
     */
    @Override
    protected void onDestroy() {
        // Pending callbacks are removed first so a delayed executeEsptouch cannot start during
        // teardown.
        handler.removeCallbacksAndMessages(null);
        if (mTask != null) {
            mTask.cancelEsptouch();
        }
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_configure_wifi;
    }
}
