/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package com.pribenex.thermometer.Utils;

import android.widget.Toast;

import com.pribenex.thermometer.app.App;

public class ToastUtils {
    public static void show(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
