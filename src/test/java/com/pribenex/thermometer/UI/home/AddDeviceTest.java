/*
 * BleThermometer advertises a sensor over the shadowed Bluetooth, the wifiSide object receives the
 * Wi-Fi provisioning packets, and the rule's server holds a seeded, logged-in user. System
 * properties aim provisioning at wifiSide and cap its timeout, and the tests step the main looper
 * by hand to run timers and broadcasts. The flow is checked from connect through Wi-Fi details and
 * naming to the main screen, and also on Wi-Fi loss, on leaving the screen and with a wrong
 * password.
 */
package com.pribenex.thermometer.UI.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pribenex.thermometer.R;
import com.pribenex.thermometer.StandIn;
import com.pribenex.thermometer.UI.home.activity.ConfigureWIFIActivity;
import com.pribenex.thermometer.UI.home.activity.ConnectingDevicesActivity;
import com.pribenex.thermometer.UI.home.activity.DeviceNameActivity;
import com.pribenex.thermometer.UI.home.activity.MainActivity;
import com.pribenex.thermometer.app.App;
import com.pribenex.thermometer.standin.BleThermometer;
import com.pribenex.thermometer.standin.EsptouchDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {

    @Rule
    public StandIn standIn = new StandIn().seed("{\"users\":[" + StandIn.user(1, "ann@example.com", "T1") + "]}");
    private EsptouchDevice wifiSide;

    @Before
    public void setUp() throws Exception {
        StandIn.bluetoothOn();
        StandIn.logIn("T1", "Ann", "ann@example.com");
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setBSSID("11:22:33:44:55:66");
        shadowOf(info).setNetworkId(1);
        shadowOf(info).setFrequency(2412);
        WifiManager wifi = (WifiManager) App.getInstance().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        shadowOf(wifi).setConnectionInfo(info);
        shadowOf((LocationManager) App.getInstance().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        // Built with the network name and password it answers to, plus a MAC and an IP; the MAC
        // matches the first BLE address the tests use.
        wifiSide = new EsptouchDevice("HomeNet", "wifipass1", new byte[]{(byte) 0xAA, (byte) 0xBB, (byte) 0xCC, (byte) 0xDD, (byte) 0xEE, 0x01},
                new byte[]{(byte) 192, (byte) 168, 1, 50});
        System.setProperty("esptouch.target", wifiSide.getTarget());
        // The tests' 1600 ms idleFor calls step just past this 1500 ms limit.
        System.setProperty("esptouch.timeout", "1500");
    }

    @After
    public void tearDown() {
        wifiSide.stop();
        System.clearProperty("esptouch.target");
        System.clearProperty("esptouch.timeout");
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Connect over BLE, then the Wi-Fi screen with the password typed and confirmed. */
    private ConfigureWIFIActivity connectAndProvision(String password) {
        return connectAndProvision("AA:BB:CC:DD:EE:01", password);
    }

    /**
     * Runs the connecting screen until the advertised thermometer makes it start the Wi-Fi screen,
     * and checks the address is passed on. It then opens that screen, reports Wi-Fi as connected,
     * types the password and confirms.
     */
    private ConfigureWIFIActivity connectAndProvision(String address, String password) {
        ConnectingDevicesActivity connecting = Robolectric.buildActivity(ConnectingDevicesActivity.class).setup().get();
        new BleThermometer(address, 22.0, 50.0, 90).advertise();
        StandIn.await(() -> shadowOf(connecting).peekNextStartedActivity() != null);
        Intent wifiIntent = next(connecting);
        assertEquals(ConfigureWIFIActivity.class.getName(), wifiIntent.getComponent().getClassName());
        assertEquals(address, wifiIntent.getStringExtra("device_address"));

        ConfigureWIFIActivity configure = Robolectric.buildActivity(ConfigureWIFIActivity.class, wifiIntent).setup().get();
        // The Wi-Fi state is handed over by broadcast before the name is checked, since the
        // screen's confirm state follows those broadcasts.
        wifiChanged(true);
        assertEquals("HomeNet", ((TextView) configure.findViewById(R.id.wifi_name)).getText().toString());
        ((TextView) configure.findViewById(R.id.wifi_pw)).setText(password);
        configure.findViewById(R.id.wifi_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        return configure;
    }

    @Test
    public void connectProvisionAndNameEndsWithTheNamedDeviceListed() throws Exception {
        ConfigureWIFIActivity configure = connectAndProvision("wifipass1");
        // The configure screen finishes once provisioning succeeds, and the naming screen is what
        // it starts.
        StandIn.await(configure::isFinishing);
        Intent nameIntent = next(configure);
        assertEquals(DeviceNameActivity.class.getName(), nameIntent.getComponent().getClassName());

        DeviceNameActivity naming = Robolectric.buildActivity(DeviceNameActivity.class, nameIntent).setup().get();
        ((TextView) naming.findViewById(R.id.device_name)).setText("Greenhouse");
        // The counter shows the typed length over a 30-character limit; Greenhouse is 10
        // characters.
        assertEquals("10/30", ((TextView) naming.findViewById(R.id.device_name_size)).getText().toString());
        naming.findViewById(R.id.device_confirm).performClick();
        StandIn.await(naming::isFinishing);
        assertEquals(MainActivity.class.getName(), next(naming).getComponent().getClassName());
        String store = Files.readString(standIn.store.toPath());
        // The saved store must hold the chosen name and the MAC without colons, showing the add
        // reached the server.
        assertTrue(store, store.contains("\"name\": \"Greenhouse\"") && store.contains("AABBCCDDEE01"));
    }

    @Test
    public void twoDevicesAddedOneAfterTheOtherEachReachTheServer() throws Exception {
        for (String address : new String[]{"AA:BB:CC:DD:EE:01", "AA:BB:CC:DD:EE:02"}) {
            ConfigureWIFIActivity configure = connectAndProvision(address, "wifipass1");
            StandIn.await(configure::isFinishing);
            assertEquals(DeviceNameActivity.class.getName(), next(configure).getComponent().getClassName());
            // Clears the started intents recorded so far, so the next pass's wait for a started
            // activity is not met by this pass's intent.
            shadowOf(configure).clearNextStartedActivities();
        }
        String store = Files.readString(standIn.store.toPath());
        assertTrue(store, store.contains("AABBCCDDEE01") && store.contains("AABBCCDDEE02"));
    }

    @Test
    public void confirmIsEnabledOnlyWhileWifiIsConnected() {
        ConfigureWIFIActivity configure = wifiScreen().get();
        wifiChanged(false);
        assertFalse(configure.findViewById(R.id.wifi_confirm).isEnabled());

        wifiChanged(true);
        assertTrue(configure.findViewById(R.id.wifi_confirm).isEnabled());
    }

    /** The Wi-Fi screen for a device, with the phone's Wi-Fi state handed to it. */
    private static ActivityController<ConfigureWIFIActivity> wifiScreen() {
        ActivityController<ConfigureWIFIActivity> controller = Robolectric.buildActivity(ConfigureWIFIActivity.class,
                new Intent().putExtra("device_address", "AA:BB:CC:DD:EE:01")).setup();
        wifiChanged(true);
        return controller;
    }

    /**
     * Toggles the shadow Wi-Fi state, sends the network-state broadcast, then idles the looper so
     * receivers run before the caller checks.
     */
    private static void wifiChanged(boolean on) {
        ((WifiManager) App.getInstance().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(on);
        App.getInstance().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ShadowDialog lists every dialog ever shown, dismissed ones too, so only those still showing
     * are kept.
     */
    private static List<Dialog> showingDialogs() {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                showing.add(dialog);
            }
        }
        return showing;
    }

    @Test
    public void wifiLostBeforeProvisioningStartsShowsTheWifiErrorAndStopsWaiting() {
        ConfigureWIFIActivity configure = wifiScreen().get();
        // Confirms with the password field untouched, then Wi-Fi drops; the name error must show
        // and no waiting dialog may be left open.
        configure.findViewById(R.id.wifi_confirm).performClick();
        wifiChanged(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(View.VISIBLE, configure.findViewById(R.id.wifi_name_error).getVisibility());
        assertTrue(showingDialogs().isEmpty());
    }

    @Test
    public void wifiLostWhileProvisioningRunsTellsWhyAndStopsWaiting() {
        // A 10-second timeout keeps provisioning running when Wi-Fi drops, so the drop, not the
        // timeout, ends it.
        System.setProperty("esptouch.timeout", "10000");
        ConfigureWIFIActivity configure = wifiScreen().get();
        ((TextView) configure.findViewById(R.id.wifi_pw)).setText("wrongpass");
        configure.findViewById(R.id.wifi_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        wifiChanged(false);
        List<Dialog> showing = showingDialogs();
        // Exactly one dialog must be showing, and its message must be the Wi-Fi-changed text.
        assertEquals(1, showing.size());
        assertEquals(configure.getString(R.string.esptouch1_configure_wifi_change_message),
                ((TextView) showing.get(0).findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void leavingTheScreenStopsProvisioning() throws Exception {
        // Aims provisioning at a local UDP socket, so the test can see its packets directly.
        try (DatagramSocket target = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            System.setProperty("esptouch.target", "127.0.0.1:" + target.getLocalPort());
            System.setProperty("esptouch.timeout", "10000");
            ActivityController<ConfigureWIFIActivity> controller = wifiScreen();
            controller.get().findViewById(R.id.wifi_confirm).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
            target.setSoTimeout(5000);
            // Blocks for up to five seconds until the first packet shows provisioning has started.
            target.receive(new DatagramPacket(new byte[256], 256));
            // Destroying the screen should stop sending; packets already queued are drained, each
            // receive waiting at most 100 ms.
            controller.pause().stop().destroy();
            target.setSoTimeout(100);
            try {
                while (true) {
                    target.receive(new DatagramPacket(new byte[256], 256));
                }
            } catch (SocketTimeoutException drained) {
                target.setSoTimeout(1200);
            }
            // After the drain, 1.2 seconds with no packet shows sending has stopped.
            assertThrows(SocketTimeoutException.class, () -> target.receive(new DatagramPacket(new byte[256], 256)));
        }
    }

    @Test
    public void wrongWifiPasswordGetsNoAnswerAndShowsThePasswordError() {
        ConfigureWIFIActivity configure = connectAndProvision("wrongpass");
        // A wrong password draws no reply, so after the 1500 ms timeout the password error shows
        // and the screen stays open.
        StandIn.await(() -> configure.findViewById(R.id.wifi_pw_error).getVisibility() == View.VISIBLE);
        assertTrue(!configure.isFinishing());
    }
}
