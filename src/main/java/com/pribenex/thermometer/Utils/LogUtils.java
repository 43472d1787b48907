/*
 * Writes debug and error lines to logcat under one fixed tag.
 */
package com.pribenex.thermometer.Utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "Thermometer";

    public static void logD(String msg) {
        // A null message is logged as the text "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logE(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
