package com.pribenex.thermometer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.pribenex.thermometer.Utils.BlueTooth.BluetoothUtils;
import com.pribenex.thermometer.Utils.SPUtil;
import com.pribenex.thermometer.app.App;

import com.pribenex.thermometer.standin.StandInServer;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * Test rule: starts the stand-in server on a fresh store and points the app at it.
 */
public class StandIn extends ExternalResource {
    public final TemporaryFolder folder = new TemporaryFolder();
    public StandInServer server;
    public File store;
    private String seed;

    /** The store the server starts with, as JSON. */
    public StandIn seed(String storeJson) {
        seed = storeJson;
        return this;
    }

    @Override
    protected void before() throws Throwable {
        folder.create();
        store = new File(folder.getRoot(), "store.json");
        if (seed != null) {
            Files.writeString(store.toPath(), seed);
        }
        server = new StandInServer(store);
        server.start(0);
        System.setProperty("thermometer.server", server.getUrl());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("thermometer.server");
        folder.delete();
    }

    /**
     * Stores the session of a seeded user, as a login does.
     */
    public static void logIn(String token, String name, String email) {
        SPUtil.getInstance().putString("token", token);
        SPUtil.getInstance().putString("user_info",
                "{\"token\":\"" + token + "\",\"name\":\"" + name + "\",\"email\":\"" + email + "\",\"image\":\"\"}");
    }

    /** The user's seed entry with this token. */
    public static String user(int id, String email, String token) {
        return "{\"id\":" + id + ",\"email\":\"" + email + "\",\"password\":\"secret123\",\"name\":\"Ann\",\"image\":\"\",\"tid\":\"\",\"token\":\"" + token + "\"}";
    }

    /**
     * A phone with Bluetooth on, the permissions granted and no connection left from another test.
     */
    public static void bluetoothOn() {
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothUtils.stopBluetooth();
        BluetoothUtils.mBluetoothGatt = null;
        BluetoothUtils.mDevice = null;
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until done holds, for at most ten seconds.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
