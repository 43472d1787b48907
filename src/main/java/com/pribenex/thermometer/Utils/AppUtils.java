/*
 * Small app-wide helpers for pixel sizes and the app's own version name and label, read from the
 * package manager.
 */
package com.pribenex.thermometer.Utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.pribenex.thermometer.app.App;

public class AppUtils {
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.625 gives
        // 26.25 + 0.5 = 26.75, so 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getVersionName() {
        App app = App.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found, the result is an empty name rather than an
            // exception.
            return "";
        }
    }

    public static String getAppName() {
        App app = App.getInstance();
        return app.getApplicationInfo().loadLabel(app.getPackageManager()).toString();
    }
}
