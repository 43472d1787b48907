/*
 * Tests the main screen's device list, its bottom tabs and pull-to-refresh against a server
 * holding two devices, each with one reading. Rows are read through the RecyclerView's layout
 * manager, so a row is null until it has been laid out, and tests wait for it. An advertisement
 * from a BleThermometer updates the row whose facility number equals its address without colons.
 * Adding devices through the server's HTTP endpoint and then pulling checks that the list reloads.
 * The device JSON helper is shared with DetailTest and SettingsTest.
 */
package com.pribenex.thermometer.UI.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenex.thermometer.R;
import com.pribenex.thermometer.StandIn;
import com.pribenex.thermometer.UI.home.activity.MainActivity;
import com.pribenex.thermometer.standin.BleThermometer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * NOW is in seconds, the unit of every write_time and addtime in the seeds.
     */
    private static final long NOW = System.currentTimeMillis() / 1000;

    /**
     * Garage has a reading from 60 s ago at 21.5 ℃ and 45 %; Cellar has one from two hours ago at
     * 30 ℃ and 80 %, above its 70 % humidity limit.
     */
    @Rule
    public StandIn standIn = new StandIn().seed("{\"users\":[" + StandIn.user(1, "ann@example.com", "T1") + "],"
            + "\"devices\":[" + device(1, "AABBCCDDEEFF", "Garage") + "," + device(2, "112233445566", "Cellar") + "],"
            + "\"readings\":[{\"facility_number\":\"AABBCCDDEEFF\",\"write_time\":\"" + (NOW - 60) + "\",\"temperature\":\"21.5\",\"humidity\":\"45.0\"},"
            + "{\"facility_number\":\"112233445566\",\"write_time\":\"" + (NOW - 7200) + "\",\"temperature\":\"30.0\",\"humidity\":\"80.0\"}]}");

    /**
     * Builds one device with temperature limits of 0.0 to 30.0 ℃ and humidity limits of 20.0 to
     * 70.0 %, both alarms on, battery "80" and zero calibrations, added a day before NOW. The
     * string holds a single "{", which other tests replace to insert fields at the front.
     */
    static String device(int id, String number, String name) {
        return "{\"id\":" + id + ",\"user_id\":\"1\",\"facility_number\":\"" + number + "\",\"name\":\"" + name + "\",\"addtime\":\"" + (NOW - 86400)
                + "\",\"electricNum\":\"80\",\"TemperatureUnit\":0,\"TemperatureAlarm\":1,\"TemperatureLowTemperatureAlam\":\"0.0\","
                + "\"TemperatureHighTemperatureAlam\":\"30.0\",\"RelativeHumidityAlarm\":1,\"HumidityLowHumidityAlam\":\"20.0\","
                + "\"HumidityHighHumidityAlam\":\"70.0\",\"TemperatureDataCalibration\":\"0.0\",\"HumidityDataCalibration\":\"0.0\"}";
    }

    @Before
    public void logIn() {
        StandIn.bluetoothOn();
        StandIn.logIn("T1", "Ann", "ann@example.com");
    }

    /**
     * findViewByPosition returns null for a position that isn't laid out.
     */
    private static View row(MainActivity main, int position) {
        return ((RecyclerView) main.findViewById(R.id.recycle_view)).getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsServerDevicesAndAnAdvertUpdatesTheMatchingRow() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for row 1 means both rows are bound.
        StandIn.await(() -> row(main, 1) != null);
        View garage = row(main, 0);
        assertEquals("Garage", text(garage, R.id.item_device_name));
        assertEquals("21.5℃", text(garage, R.id.item_temperature));
        // #2D72EF is the colour of a value within limits; 21.5 lies inside 0.0 to 30.0.
        assertEquals(Color.parseColor("#2D72EF"), ((TextView) garage.findViewById(R.id.item_temperature)).getCurrentTextColor());
        // the cellar's 30.0 is at its high limit, 80 % over it
        View cellar = row(main, 1);
        assertEquals(Color.parseColor("#2D72EF"), ((TextView) cellar.findViewById(R.id.item_temperature)).getCurrentTextColor());
        assertEquals(Color.parseColor("#FA6400"), ((TextView) cellar.findViewById(R.id.item_relative_humidity)).getCurrentTextColor());

        // The address with colons matches the AABBCCDDEEFF row; -5.25 ℃ is below the 0.0 low
        // limit, and the battery is 20.
        BleThermometer thermometer = new BleThermometer("AA:BB:CC:DD:EE:FF", -5.25, 40.5, 20);
        thermometer.advertise();
        // The update arrives asynchronously, so the row's text is polled until it changes.
        StandIn.await(() -> text(row(main, 0), R.id.item_temperature).equals("-5.25℃"));
        View updated = row(main, 0);
        assertEquals("40.5%", text(updated, R.id.item_relative_humidity));
        assertEquals(20, ((ProgressBar) updated.findViewById(R.id.item_cell_pro)).getProgress());
        // battery bands: under 10 red, under 30 yellow, else green
        assertEquals(R.mipmap.icon_cell_yellow, shadowOf(updated.findViewById(R.id.item_cell_view).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.icon_cell_green, shadowOf(row(main, 1).findViewById(R.id.item_cell_view).getBackground()).getCreatedFromResId());
        // -5.25 is below the 0.0 limit, so the temperature turns orange.
        assertEquals(Color.parseColor("#FA6400"), ((TextView) updated.findViewById(R.id.item_temperature)).getCurrentTextColor());
        // The advertisement for the garage leaves the cellar row's server reading as it was.
        assertEquals("30.0℃", text(row(main, 1), R.id.item_temperature));
    }

    @Test
    public void tabsKeepBothFragmentsAndShowOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        StandIn.await(() -> main.findViewById(R.id.mine_name) != null);
        assertEquals("Ann", ((TextView) main.findViewById(R.id.mine_name)).getText().toString());
        // The list's grandparent is set to GONE rather than removed, so the home fragment stays in
        // place while hidden.
        assertEquals(View.GONE, ((View) main.findViewById(R.id.recycle_view).getParent().getParent()).getVisibility());
        main.findViewById(R.id.tab_home).performClick();
        StandIn.await(() -> main.findViewById(R.id.recycle_view).isShown());
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
    }

    /** Adds a device on the server, as the user's other phone would. */
    private void addOnServer(String number) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(standIn.server.getUrl() + "/index/Equipment/AddEquipments").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        post.getOutputStream().write(("{\"token\":\"T1\",\"facility_number\":\"" + number + "\",\"addtime\":\"" + NOW + "\"}").getBytes());
        // Reading the response makes HttpURLConnection send the request and wait for the answer,
        // so the device exists before the pull.
        post.getInputStream().close();
    }

    /** A finger drags the list down and lets go. */
    private static void pull(View layout) {
        // All events share one time; the finger goes down at y = 50, then 38 moves of 20 px take
        // it to 800 before release.
        long time = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 60; y <= 800; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 800, 0));
    }

    @Test
    public void eachPullReloadsTheListAndFinishes() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.await(() -> row(main, 1) != null);
        SmartRefreshLayout layout = main.findViewById(R.id.refresh_layout);
        RecyclerView list = main.findViewById(R.id.recycle_view);
        // Two rounds, with 3 and then 4 devices, check that a second pull still reloads, which
        // needs the first refresh to have ended.
        for (int devices = 3; devices <= 4; devices++) {
            // "00000000000" + 3 gives a 12-character number like the seeded ones.
            addOnServer("00000000000" + devices);
            pull(layout);
            long end = System.currentTimeMillis() + 10000;
            // Idles the main looper in 100 ms steps for at most 10 s until both the count and
            // RefreshState.None hold, so a refresh that never ends fails the assertions instead of
            // hanging.
            while ((list.getAdapter().getItemCount() != devices || layout.getState() != RefreshState.None) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertEquals(devices, list.getAdapter().getItemCount());
            assertEquals(RefreshState.None, layout.getState());
        }
    }
}
