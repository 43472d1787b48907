/*
 * Tests the device detail screen under Robolectric against a server seeded with one device and
 * three hours of readings taken two minutes apart. Each test opens DeviceDetailActivity with a
 * DeviceBean built from the same device JSON as the seed, with some fields optionally overwritten.
 * It then waits until the temperature chart has data before checking texts, chart windows, unit
 * switching and the humidity tab. The humidity tab's views belong to a RelativeHumidityFragment
 * found through the fragment manager, so they are null until that fragment has a view. The last
 * two tests have a BleThermometer send history the server lacks, and check that it reaches the
 * server's store file and the chart, including when it arrives while the server's answers are held
 * back.
 */
package com.pribenex.thermometer.UI.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonParser;
import com.pribenex.thermometer.R;
import com.pribenex.thermometer.StandIn;
import com.pribenex.thermometer.UI.home.activity.DeviceDetailActivity;
import com.pribenex.thermometer.UI.home.fragment.RelativeHumidityFragment;
import com.pribenex.thermometer.UI.home.model.DeviceBean;
import com.pribenex.thermometer.Utils.JsonUtils;
import com.pribenex.thermometer.standin.BleThermometer;
import com.pribenex.thermometer.view.MPChart.charts.LineChart;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /**
     * Readings every two minutes for three hours: 30 ℃ / 60 % for two hours, then 20 ℃ / 40 % with one 15 ℃ / 35 %;
     * the one at minute 160 lacks its humidity and one at minute 161 only has a humidity.
     */
    private static final long START = (System.currentTimeMillis() / 1000 - 4 * 3600) / 60 * 60;

    /**
     * The seed gives user 1 the token T1, the same token that logIn below uses.
     */
    @Rule
    public StandIn standIn = new StandIn().seed("{\"users\":[" + StandIn.user(1, "ann@example.com", "T1") + "],"
            + "\"devices\":[" + HomeTest.device(1, "AABBCCDDEEFF", "Garage") + "],\"readings\":[" + readings() + "]}");

    private static String readings() {
        StringBuilder json = new StringBuilder();
        // i runs from 0 to 90 inclusive, so 91 readings at START + i × 120 seconds cover minutes 0
        // to 180; i < 60 covers minutes 0 to 118, and i == 75 falls at minute 150.
        for (int i = 0; i <= 90; i++) {
            String temperature = i < 60 ? "30.0" : i == 75 ? "15.0" : "20.0";
            // The i < 60 test comes first, so the 75 and 80 cases apply only to later readings; i
            // == 80 is minute 160 and gets an empty humidity string.
            String humidity = i < 60 ? "60.0" : i == 75 ? "35.0" : i == 80 ? "" : "40.0";
            // A comma goes before every reading after the first so the array stays valid JSON;
            // write_time is in seconds and quoted like the other values.
            json.append(i == 0 ? "" : ",").append("{\"facility_number\":\"AABBCCDDEEFF\",\"write_time\":\"").append(START + i * 120)
                    .append("\",\"temperature\":\"").append(temperature).append("\",\"humidity\":\"").append(humidity).append("\"}");
        }
        // START + 80 × 120 + 60 is minute 161, one minute after the i = 80 reading; it is appended
        // after the loop, so it sits out of time order at the end of the array.
        json.append(",{\"facility_number\":\"AABBCCDDEEFF\",\"write_time\":\"").append(START + 80 * 120 + 60)
                .append("\",\"temperature\":\"\",\"humidity\":\"40.0\"}");
        return json.toString();
    }

    /**
     * Bluetooth is switched on and the user logged in before every test;
     * bluetoothHintClosesOnBothTabs turns the adapter off again itself.
     */
    @Before
    public void logIn() {
        StandIn.bluetoothOn();
        StandIn.logIn("T1", "Ann", "ann@example.com");
    }

    /** The seeded device, its fields changed by key and value pairs. */
    private static DeviceBean device(String... changes) {
        // String.replace swaps every "{", and the device JSON has only one, so the current reading
        // of 21.5 ℃ and 45.0 %, timed at START, goes at the front of the object.
        String json = HomeTest.device(1, "AABBCCDDEEFF", "Garage")
                .replace("{", "{\"Temperature\":\"21.5\",\"RelativeHumidity\":\"45.0\",\"updatetime\":\"" + START + "\",");
        // changes come in key and value pairs; an odd count makes changes[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < changes.length; i += 2) {
            // Only quoted string values match, so numeric fields such as TemperatureAlarm can't be
            // changed here; replaceAll reads "$" or "\" in the value as a group reference or
            // escape. For example, ("TemperatureHighTemperatureAlam", "21.0") turns "30.0" into
            // "21.0".
            json = json.replaceAll("\"" + changes[i] + "\":\"[^\"]*\"", "\"" + changes[i] + "\":\"" + changes[i + 1] + "\"");
        }
        return JsonUtils.fromJson(JsonParser.parseString(json), DeviceBean.class);
    }

    /** The detail of the seeded device, its fields changed by key and value pairs. */
    private DeviceDetailActivity open(String... changes) {
        // setup() runs create, start and resume; the bean travels under the "device_bean" extra.
        DeviceDetailActivity detail = Robolectric.buildActivity(DeviceDetailActivity.class,
                new Intent().putExtra("device_bean", device(changes))).setup().get();
        // The chart is filled from the server asynchronously, so callers get the activity only
        // once the chart has data.
        StandIn.await(() -> chart(detail).getData() != null);
        return detail;
    }

    private static LineChart chart(DeviceDetailActivity detail) {
        return (LineChart) detail.findViewById(R.id.line_chart);
    }

    private static String text(DeviceDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheReadingItsStateAndTheChartOfTheServerReadingsInBothUnits() {
        DeviceDetailActivity detail = open();
        // 21.5 comes from the bean's Temperature field, not from the server readings.
        assertEquals("21.5℃", text(detail, R.id.temperature_num));
        // 21.5 ℃ lies inside the seeded limits of 0.0 and 30.0.
        assertEquals("FINE", text(detail, R.id.temperature_state));
        // one point a minute from the first reading to the last
        assertEquals(181, chart(detail).getData().getDataSetByIndex(0).getEntries().size());
        // Before the unit is switched, max and min span all readings: 30 ℃ occurs only before
        // minute 120. Float.parseFloat("30.0") + "℃" yields "30.0℃".
        assertEquals(Float.parseFloat("30.0") + "℃", text(detail, R.id.max_temper));
        assertEquals("15.0℃", text(detail, R.id.min_temper));
        // The label matches the mean of the 91 readings that carry a temperature, leaving out the
        // minute-161 one: (60 × 30 + 30 × 20 + 15) / 91 = 2415 / 91 ≈ 26.54.
        assertEquals("26.54℃", chart(detail).getAxisLeft().getLimitLines().get(0).getLabel());

        // Fahrenheit turns the current value into 21.5 × 1.8 + 32 = 70.7.
        detail.findViewById(R.id.unit_fahrenheit).performClick();
        assertEquals("70.7℉", text(detail, R.id.temperature_num));
        // the visible hour: 20 ℃ and the one 15 ℃
        assertEquals("68.0℉", text(detail, R.id.max_temper));
        // 15 × 1.8 + 32 = 59.0, and the max above is 20 × 1.8 + 32 = 68.0.
        assertEquals("59.0℉", text(detail, R.id.min_temper));

        // Opens a second screen whose high limit of 21.0 is below the current 21.5 ℃, so its state
        // reads WARNING.
        assertEquals("WARNING", text(open("TemperatureHighTemperatureAlam", "21.0"), R.id.temperature_state));
    }

    @Test
    public void tabsChangeTheVisibleWindowAndHumidityShowsTheSameWay() {
        DeviceDetailActivity detail = open();
        LineChart chart = chart(detail);
        // On opening, minutes 120 to 180 are visible, which is the last hour of the 0 to 180 axis.
        assertEquals(120f, chart.getLowestVisibleX(), 0.01f);
        assertEquals(180f, chart.getHighestVisibleX(), 0.01f);
        // The day tab shows the whole axis, because three hours fit inside a day.
        detail.findViewById(R.id.tab_day).performClick();
        assertEquals(0f, chart.getLowestVisibleX(), 0.01f);
        assertEquals(180f, chart.getHighestVisibleX(), 0.01f);
        detail.findViewById(R.id.tab_hour).performClick();
        assertEquals(120f, chart.getLowestVisibleX(), 0.01f);
        // Back on the hour tab, the max covers only minutes 120 to 180, where the highest
        // temperature is 20.0.
        assertEquals("20.0℃", text(detail, R.id.max_temper));

        detail.findViewById(R.id.tab_relative_humidity).performClick();
        // The fragment fills its texts after its view exists, so the wait also needs the max text
        // to end in "%".
        StandIn.await(() -> humidityView(detail) != null && humidityText(detail, R.id.max_temper).endsWith("%"));
        // 45.0 % is the bean's RelativeHumidity.
        assertEquals("45.0%", humidityText(detail, R.id.relative_num));
        // 60 % occurs only before minute 120, so these humidity extremes include the first two
        // hours.
        assertEquals("60.0%", humidityText(detail, R.id.max_temper));
        assertEquals("35.0%", humidityText(detail, R.id.min_temper));
        // readings are plotted by their humidity: none at minute 160, 40 % at minute 161
        LineChart humidityChart = humidityView(detail).findViewById(R.id.line_chart);
        // The entry index equals the minute, since entries start at minute 0 with one per minute.
        assertEquals(0f, humidityChart.getData().getDataSetByIndex(0).getEntries().get(160).getY(), 0f);
        assertEquals(40f, humidityChart.getData().getDataSetByIndex(0).getEntries().get(161).getY(), 0f);
    }

    @Test
    public void aRecreatedScreenShowsTheDeviceOnBothTabs() {
        // The controller is kept so that the same activity can be recreated with its saved state.
        ActivityController<DeviceDetailActivity> controller = Robolectric.buildActivity(DeviceDetailActivity.class,
                new Intent().putExtra("device_bean", device())).setup();
        // The humidity tab is selected first, so the fragment exists when the activity is
        // recreated.
        controller.get().findViewById(R.id.tab_relative_humidity).performClick();
        StandIn.await(() -> humidityView(controller.get()) != null);
        // recreate() destroys and rebuilds the activity; both tabs must still show the device
        // afterwards.
        controller.recreate();
        StandIn.await(() -> humidityView(controller.get()) != null);
        assertEquals("45.0%", humidityText(controller.get(), R.id.relative_num));
        assertEquals("21.5℃", text(controller.get(), R.id.temperature_num));
    }

    @Test
    public void humidityStateComparesTheNumbers() {
        // 62.0 against a high limit of 100.0 is FINE only when compared as numbers; as text,
        // "62.0" sorts after "100.0".
        DeviceDetailActivity fine = open("RelativeHumidity", "62.0", "HumidityHighHumidityAlam", "100.0");
        fine.findViewById(R.id.tab_relative_humidity).performClick();
        StandIn.await(() -> humidityView(fine) != null);
        assertEquals("FINE", humidityText(fine, R.id.relative_state));

        // 62.0 is above the 60.0 limit, so the state is WARNING.
        DeviceDetailActivity warning = open("RelativeHumidity", "62.0", "HumidityHighHumidityAlam", "60.0");
        warning.findViewById(R.id.tab_relative_humidity).performClick();
        StandIn.await(() -> humidityView(warning) != null);
        assertEquals("WARNING", humidityText(warning, R.id.relative_state));
    }

    @Test
    public void bluetoothHintClosesOnBothTabs() {
        // The adapter is turned off before the screen opens, undoing logIn's bluetoothOn, so the
        // screen starts with its Bluetooth hint shown.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        DeviceDetailActivity detail = open();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.hint_view).getVisibility());
        detail.findViewById(R.id.hint_close).performClick();
        assertEquals(View.GONE, detail.findViewById(R.id.hint_view).getVisibility());

        // Closing the activity's hint leaves the fragment's own hint_view visible; each tab has
        // its own hint to close.
        detail.findViewById(R.id.tab_relative_humidity).performClick();
        StandIn.await(() -> humidityView(detail) != null);
        assertEquals(View.VISIBLE, humidityView(detail).findViewById(R.id.hint_view).getVisibility());
        humidityView(detail).findViewById(R.id.hint_close).performClick();
        assertEquals(View.GONE, humidityView(detail).findViewById(R.id.hint_view).getVisibility());
    }

    /**
     * Returns null while the humidity fragment is not yet added or its getView() is still null,
     * which is what the await loops poll for.
     */
    private static View humidityView(DeviceDetailActivity detail) {
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RelativeHumidityFragment) {
                return fragment.getView();
            }
        }
        return null;
    }

    /**
     * Throws NullPointerException if the humidity view isn't there yet, so callers wait on
     * humidityView first.
     */
    private static String humidityText(DeviceDetailActivity detail, int id) {
        return ((TextView) humidityView(detail).findViewById(id)).getText().toString();
    }

    @Test
    public void bleHistoryTheServerLacksIsUploadedAndShownAfterReload() throws Exception {
        // The fourth argument is the battery level, as HomeTest's progress check shows.
        BleThermometer thermometer = new BleThermometer("AA:BB:CC:DD:EE:FF", 18.0, 50.0, 80);
        // last is the time of the final server reading, i = 90 at minute 180.
        long last = START + 90 * 120;
        // This record duplicates the server's reading at last; the next two, at minutes 181 and
        // 182, are new.
        thermometer.record(last, 20.0, 40.0);
        thermometer.record(last + 60, 18.5, 50.5);
        thermometer.record(last + 120, -3.25, 52.0);
        DeviceDetailActivity detail = open();
        thermometer.advertise();
        // 183 entries means minutes 0 to 182, so both new records reached the chart.
        StandIn.await(() -> chart(detail).getData().getDataSetByIndex(0).getEntries().size() == 183);
        String store = Files.readString(standIn.store.toPath());
        // The expected text depends on the store's pretty-printed layout, with a newline and six
        // spaces between fields.
        assertTrue(store.contains("\"write_time\": \"" + (last + 120) + "\",\n      \"temperature\": \"-3.25\""));
        // Splitting on the duplicate's write_time and subtracting one counts how often it occurs.
        // A count of 1 means the already-known reading wasn't uploaded again. This count holds
        // only because the match never ends the file, where split would drop the trailing empty
        // piece.
        assertEquals(1, store.split("\"write_time\": \"" + last + "\"").length - 1);
        // The min now includes the uploaded -3.25 reading.
        assertEquals("-3.25℃", text(detail, R.id.min_temper));
    }

    @Test
    public void historyEndingBeforeTheServerAnswersIsUploadedOnTheNextConnection() throws Exception {
        // Exceptions left unhandled on any thread are collected here instead of ending the run, so
        // the test can assert there were none.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            BleThermometer thermometer = new BleThermometer("AA:BB:CC:DD:EE:FF", 18.0, 50.0, 80);
            // Minute 182, one step past the server's last reading at minute 180.
            long time = START + 91 * 120;
            thermometer.record(time, 18.5, 50.5);
            DeviceDetailActivity detail;
            // the server holds its answers while the device sends its history
            synchronized (standIn.server) {
                // The activity is built inside the block, so its first server requests are
                // answered only after the monitor is released.
                detail = Robolectric.buildActivity(DeviceDetailActivity.class, new Intent().putExtra("device_bean", device())).setup().get();
                thermometer.advertise();
                // For 1.5 seconds the main looper is idled over and over, so the connection and
                // history transfer run while the server's answers wait.
                long end = System.currentTimeMillis() + 1500;
                while (System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.yield();
                }
            }
            // Once the monitor is released, the server answers and the chart fills.
            StandIn.await(() -> chart(detail).getData() != null);
            assertEquals(Collections.emptyList(), crashes);
            // The "connection_is_success" broadcast signals a new connection, on which the history
            // held back earlier must be uploaded.
            detail.sendBroadcast(new Intent("connection_is_success"));
            StandIn.await(() -> chart(detail).getData().getDataSetByIndex(0).getEntries().size() == 183);
            assertTrue(Files.readString(standIn.store.toPath()).contains("\"write_time\": \"" + time + "\",\n      \"temperature\": \"18.5\""));
        } finally {
            // Restores the earlier handler even when an assertion fails, so later tests keep
            // normal crash handling.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
