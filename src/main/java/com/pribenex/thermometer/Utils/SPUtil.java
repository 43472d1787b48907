/*
 * A single instance over the private preferences file "thermometer". Missing keys read as an empty
 * string. Writes use apply, so later reads see them at once while the disk write happens in the
 * background.
 */
package com.pribenex.thermometer.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pribenex.thermometer.app.App;

/**
 * The app's stored strings (token, user_info, cached readings).
 */
public class SPUtil {
    private static SPUtil instance;
    private final Context context;
    private final SharedPreferences preferences;

    private SPUtil(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("thermometer", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads cannot both build an instance.
     */
    public static synchronized SPUtil getInstance() {
        // Rebuilt whenever App.getInstance() returns an object other than the one it was built on,
        // so it never reads through an older context.
        if (instance == null || instance.context != App.getInstance()) {
            instance = new SPUtil(App.getInstance());
        }
        return instance;
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }
}
