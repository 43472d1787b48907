/*
 * requestPermission checks each permission and, if all are held, calls onGranted at once with the
 * full list. Otherwise it adds a view-less RequestFragment, which asks the system in onCreate,
 * splits the answer into granted and denied lists, tells the listener, and removes itself. The
 * listener lives only in that fragment instance, so it answers only to the request that created
 * it.
 */
package com.pribenex.thermometer.Utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions and reports the outcome to a listener.
 */
public class PermissionUtils {

    /** Location, which BLE scanning needs, and from Android 12 on the Bluetooth scan and connect permissions. */
    public static final String[] locationPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            ? new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}
            : new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public interface IPermissionListener {
        void onGranted(List<String> grantedList);

        void onDenied(List<String> deniedList);

        void onComeBack();
    }

    /**
     * Calls onGranted at once when every permission is held; otherwise asks for them and calls
     * onGranted or onDenied with the answer.
     */
    public static void requestPermission(AppCompatActivity activity, IPermissionListener listener, String[] permissions) {
        // Every permission is checked, and a single missing one makes the result false; for
        // example, fine location granted but coarse location denied leads to a request.
        boolean allGranted = true;
        for (String permission : permissions) {
            allGranted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            listener.onGranted(Arrays.asList(permissions));
            return;
        }
        // Committing now adds the fragment at once, with no container and no tag, so its onCreate
        // starts the request without waiting for a later pass.
        activity.getSupportFragmentManager().beginTransaction()
                .add(new RequestFragment(listener, permissions), null)
                .commitNowAllowingStateLoss();
    }

    /**
     * A view-less fragment that receives the answer to its own request, then removes itself.
     */
    public static class RequestFragment extends Fragment {
        private IPermissionListener listener;
        private String[] permissions;

        /**
         * The system uses this no-argument constructor when it recreates the fragment; such an
         * instance has no listener or permissions.
         */
        public RequestFragment() {
        }

        RequestFragment(IPermissionListener listener, String[] permissions) {
            this.listener = listener;
            this.permissions = permissions;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A recreated fragment has no one to answer, so it removes itself without asking.
            if (listener == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                (results[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(names[i]);
            }
            // onGranted is called only when nothing was denied and at least one permission was
            // granted. An answer with no entries therefore goes to onDenied with an empty list.
            if (denied.isEmpty() && !granted.isEmpty()) {
                listener.onGranted(granted);
            } else {
                listener.onDenied(denied);
            }
            // The fragment removes itself after reporting, so each request leaves nothing behind.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
