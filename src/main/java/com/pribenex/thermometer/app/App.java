package com.pribenex.thermometer.app;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.wifi.WifiManager;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.JsonParser;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.pribenex.thermometer.HttpInterface.APIInterface;
import com.pribenex.thermometer.UI.UserInfoBean;
import com.pribenex.thermometer.UI.login.LoginActivity;
import com.pribenex.thermometer.Utils.JsonUtils;
import com.pribenex.thermometer.Utils.SPUtil;
import com.pribenex.thermometer.Utils.StrUtils;

/**
 * The application: holds the HTTP service, the stored token and user, and the Wi-Fi / location
 * state broadcasts that the Wi-Fi set-up screen observes. A refused token ("check_Token", sent by
 * DefaultObserver) closes every screen and opens the login screen.
 */
public class App extends Application {

    /**
     * The server's address; the system property "thermometer.server" points it elsewhere.
     */
    public static final String SERVER_URL = "https://server.example";

    static {
        // Every SmartRefreshLayout gets the classic header, which runs each pull to its end.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
    }

    private static App instance;
    private APIInterface netApiService;
    private final MutableLiveData<String> broadcastData = new MutableLiveData<>();

    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcastData.setValue(intent.getAction());
        }
    };

    private final BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            HYLifecycleHandle.exit();
            startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(HYLifecycleHandle.getInstance());
        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        registerReceiver(stateReceiver, filter);
        registerReceiver(tokenReceiver, new IntentFilter("check_Token"));
    }

    public static App getInstance() {
        return instance;
    }

    public static App getService() {
        return instance;
    }

    public String getServerUrl() {
        return System.getProperty("thermometer.server", SERVER_URL);
    }

    public APIInterface getNetApiService() {
        if (netApiService == null) {
            netApiService = new APIInterface(getServerUrl());
        }
        return netApiService;
    }

    public static String getToken() {
        return SPUtil.getInstance().getString("token");
    }

    public static UserInfoBean getUserInfo() {
        String json = SPUtil.getInstance().getString("user_info");
        return StrUtils.isEmpty(json) ? null : JsonUtils.fromJson(JsonParser.parseString(json), UserInfoBean.class);
    }

    public static void setUserInfo(UserInfoBean userInfo) {
        SPUtil.getInstance().putString("user_info", userInfo == null ? "" : JsonUtils.toJson(userInfo));
    }

    /**
     * Hands the action of each Wi-Fi or location state change to the observer while owner is active.
     */
    public void observeBroadcast(LifecycleOwner owner, Observer<String> observer) {
        broadcastData.observe(owner, observer);
    }
}
