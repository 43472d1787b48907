/*
 * Tests the device settings, rename and export screens, each opened by an Intent that carries a
 * DeviceBean for the seeded device. Changes are checked in three places: the frame a
 * BleThermometer receives, the server's store file, and the broadcasts or results sent back to
 * other screens. One reading a minute from midnight lets the export test predict its rows exactly.
 * The range-bar tests lay out SeekBarPressureT and SeekBarPressureR by hand, drive them with raw
 * touch events and read the drawn labels through a recording Canvas.
 */
package com.pribenex.thermometer.UI.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.pribenex.thermometer.R;
import com.pribenex.thermometer.StandIn;
import com.pribenex.thermometer.UI.home.activity.DeviceNameActivity;
import com.pribenex.thermometer.UI.home.activity.DeviceSetActivity;
import com.pribenex.thermometer.UI.home.activity.ExportDataActivity;
import com.pribenex.thermometer.UI.home.model.DeviceBean;
import com.pribenex.thermometer.Utils.JsonUtils;
import com.pribenex.thermometer.standin.BleThermometer;
import com.pribenex.thermometer.view.SeekBarPressureR;
import com.pribenex.thermometer.view.SeekBarPressureT;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * MIDNIGHT is the start of today in the default time zone, in seconds.
     */
    private static final long MIDNIGHT = midnight();

    @Rule
    public StandIn standIn = new StandIn().seed("{\"users\":[" + StandIn.user(1, "ann@example.com", "T1") + "],"
            + "\"devices\":[" + HomeTest.device(1, "AABBCCDDEEFF", "Garage") + "],\"readings\":[" + readings() + "]}");

    /**
     * Milliseconds are not cleared, but the division by 1000 drops them.
     */
    private static long midnight() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    /** One reading a minute for the first hour of today. */
    private static String readings() {
        StringBuilder json = new StringBuilder();
        // Sixty readings at MIDNIGHT + i × 60 with temperature 20 + i / 10.0, so i = 1 gives 20.1
        // and i = 46 gives 24.6; humidity stays at 50.0.
        for (int i = 0; i < 60; i++) {
            json.append(i == 0 ? "" : ",").append("{\"facility_number\":\"AABBCCDDEEFF\",\"write_time\":\"").append(MIDNIGHT + i * 60)
                    .append("\",\"temperature\":\"").append(20 + i / 10.0).append("\",\"humidity\":\"50.0\"}");
        }
        return json.toString();
    }

    @Before
    public void logIn() {
        StandIn.bluetoothOn();
        StandIn.logIn("T1", "Ann", "ann@example.com");
    }

    /**
     * The component is set by package and class name; the bean carries a current reading of 21.5 ℃
     * and 45.0 % timed at MIDNIGHT.
     */
    private static Intent withDevice(Class<? extends Activity> screen) {
        DeviceBean device = JsonUtils.fromJson(JsonParser.parseString(HomeTest.device(1, "AABBCCDDEEFF", "Garage")
                .replace("{", "{\"Temperature\":\"21.5\",\"RelativeHumidity\":\"45.0\",\"updatetime\":\"" + MIDNIGHT + "\",")), DeviceBean.class);
        return new Intent().setClassName("com.pribenex.thermometer", screen.getName()).putExtra("device_bean", device);
    }

    /**
     * Reads the server's data file afresh on each call, so checks see the latest writes.
     */
    private String store() throws Exception {
        return Files.readString(standIn.store.toPath());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void raisingALimitAndSavingSendsTheFrameAndTheServerKeepsIt() throws Exception {
        BleThermometer thermometer = new BleThermometer("AA:BB:CC:DD:EE:FF", 21.5, 45.0, 80);
        // Only the humidity alarm is set here, so the two switches start out different.
        thermometer.humidityAlarm = true;
        DeviceSetActivity settings = Robolectric.buildActivity(DeviceSetActivity.class, withDevice(DeviceSetActivity.class)).setup().get();
        thermometer.advertise();
        // The switches show the thermometer's alarm state once it has advertised.
        StandIn.await(() -> settings.findViewById(R.id.set_relative_humidity_switch).isSelected());
        assertFalse(settings.findViewById(R.id.set_temperature_switch).isSelected());
        // The current temperature is filled from a reading that the thermometer sends.
        thermometer.sendReading();
        StandIn.await(() -> text(settings, R.id.set_temper_cur).equals("21.5℃"));

        // Each press moves a value by 0.1: high 30.0 to 30.2, low 0.0 to -0.1, humidity low 20.0
        // to 19.9, temperature calibration to +0.2 and humidity calibration to -0.3. The switch
        // press turns the temperature alarm on.
        settings.findViewById(R.id.set_hight_add_temperature).performClick();
        settings.findViewById(R.id.set_hight_add_temperature).performClick();
        settings.findViewById(R.id.set_low_reduce_temperature).performClick();
        settings.findViewById(R.id.set_temperature_switch).performClick();
        settings.findViewById(R.id.set_low_reduce_humidity).performClick();
        settings.findViewById(R.id.set_temper_add).performClick();
        settings.findViewById(R.id.set_temper_add).performClick();
        for (int i = 0; i < 3; i++) {
            settings.findViewById(R.id.set_humidity_reduce).performClick();
        }
        settings.findViewById(R.id.titlebar_right_tv).performClick();
        StandIn.await(settings::isFinishing);

        // 30.2 ℃ high and -0.1 ℃ low, in hundredths: 3020 = 0x0BCC, -10 = 0xFFF6
        byte[] frame = thermometer.savedFrame;
        assertEquals(0x01, frame[1]);
        // Values are big-endian 16-bit two's complement, so -10 is 0x10000 − 10 = 0xFFF6.
        assertEquals(0x0B, frame[2]);
        assertEquals((byte) 0xCC, frame[3]);
        assertEquals((byte) 0xFF, frame[4]);
        assertEquals((byte) 0xF6, frame[5]);
        // humidity 70.0 % high and 19.9 % low in tenths (0x02BC, 0x00C7), then +0.2 ℃ in hundredths and -0.3 % in tenths
        assertArrayEquals(new byte[]{0x02, (byte) 0xBC, 0x00, (byte) 0xC7, 0x00, 0x14, (byte) 0xFF, (byte) 0xFD}, Arrays.copyOfRange(frame, 7, 15));
        assertTrue(thermometer.temperatureAlarm);
        String store = store();
        // The server keeps the limits as one-decimal strings.
        assertTrue(store, store.contains("\"TemperatureHighTemperatureAlam\": \"30.2\"") && store.contains("\"TemperatureLowTemperatureAlam\": \"-0.1\""));
        // the screens that hold the device get the new humidity limits too
        Intent refreshed = null;
        // Keeps the last refresh_device_bean broadcast; if none was sent, refreshed stays null and
        // the next assertion throws.
        for (Intent intent : shadowOf(settings.getApplication()).getBroadcastIntents()) {
            refreshed = "refresh_device_bean".equals(intent.getAction()) ? intent : refreshed;
        }
        assertEquals("19.9", ((DeviceBean) refreshed.getSerializableExtra("device_bean")).getHumidityLowHumidityAlam());
    }

    @Test
    public void renameReturnsTheNewNameToTheScreenAndTheServer() throws Exception {
        DeviceSetActivity settings = Robolectric.buildActivity(DeviceSetActivity.class, withDevice(DeviceSetActivity.class)).setup().get();
        settings.findViewById(R.id.set_device_name_view).performClick();
        // Robolectric records the started Intent without launching it, so the test builds
        // DeviceNameActivity from that request itself.
        Intent request = shadowOf(settings).getNextStartedActivity();
        DeviceNameActivity naming = Robolectric.buildActivity(DeviceNameActivity.class, request).setup().get();
        ((TextView) naming.findViewById(R.id.device_name)).setText("Attic");
        naming.findViewById(R.id.device_confirm).performClick();
        StandIn.await(naming::isFinishing);
        // The naming screen's result code and data are handed back to settings by hand.
        shadowOf(settings).receiveResult(request, shadowOf(naming).getResultCode(), shadowOf(naming).getResultIntent());
        assertEquals("Attic", text(settings, R.id.set_device_name));
        assertTrue(store().contains("\"name\": \"Attic\""));
    }

    @Test
    public void deleteDataThenDeleteDeviceEmptyTheServer() throws Exception {
        DeviceSetActivity settings = Robolectric.buildActivity(DeviceSetActivity.class, withDevice(DeviceSetActivity.class)).setup().get();
        settings.findViewById(R.id.delete_data_view).performClick();
        // The latest dialog is the confirmation opened by the click, and dialog_delete confirms
        // it.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete).performClick();
        StandIn.await(settings::isFinishing);
        // The pattern matches a facility_number followed directly by write_time, as in a reading,
        // so this checks that the device's readings are gone.
        assertFalse(store().contains("AABBCCDDEEFF\",\n      \"write_time"));

        // The first screen finished, so a new one is opened for the device deletion.
        DeviceSetActivity again = Robolectric.buildActivity(DeviceSetActivity.class, withDevice(DeviceSetActivity.class)).setup().get();
        again.findViewById(R.id.delete_device).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete).performClick();
        StandIn.await(again::isFinishing);
        assertFalse(store().contains("\"name\": \"Garage\""));
    }

    @Test
    public void exportOfTodayAtFifteenMinutesWritesOneRowPerInterval() throws Exception {
        ExportDataActivity export = Robolectric.buildActivity(ExportDataActivity.class, withDevice(ExportDataActivity.class)).setup().get();
        // The email field is prefilled from the logged-in user.
        assertEquals("ann@example.com", text(export, R.id.data_email));
        export.findViewById(R.id.data_fifteen_minute).performClick();
        assertTrue(export.findViewById(R.id.data_fifteen_minute).isSelected());
        assertFalse(export.findViewById(R.id.data_one_minute).isSelected());
        export.findViewById(R.id.data_send).performClick();
        // Exports go to a folder named after the user's email, beside the store file.
        File folder = new File(standIn.store.getParentFile(), "exports/ann@example.com");
        StandIn.await(() -> folder.exists() && folder.list().length == 1);
        String csv = Files.readString(new File(folder, folder.list()[0]).toPath());
        // the day starts at 00:00:01, so the first row is the 00:01 reading, then one each 15 minutes
        assertEquals("time,temperature,humidity\n" + (MIDNIGHT + 60) + ",20.1,50.0\n" + (MIDNIGHT + 960) + ",21.6,50.0\n"
                + (MIDNIGHT + 1860) + ",23.1,50.0\n" + (MIDNIGHT + 2760) + ",24.6,50.0\n", csv);
    }

    /**
     * Every event has down time 0 and y = 10, inside the bars' laid-out height; only x varies.
     */
    private static void touch(View view, int action, float x) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 10, 0));
    }

    @Test
    public void rangeBarKeepsLowAtMostHighAtItsBounds() {
        DeviceSetActivity settings = Robolectric.buildActivity(DeviceSetActivity.class, withDevice(DeviceSetActivity.class)).setup().get();
        SeekBarPressureT bar = settings.findViewById(R.id.seekbar_pressure);
        double[] last = new double[2];
        bar.setOnSeekBarChangeListener(new SeekBarPressureT.OnSeekBarChangeListener() {
            @Override
            public void onProgressBefore() {
            }

            @Override
            public void onProgressChanged(SeekBarPressureT seekBar, double progressLow, double progressHigh) {
                last[0] = progressLow;
                last[1] = progressHigh;
            }

            @Override
            public void onProgressAfter() {
            }
        });
        // With width 820, a thumb's touch x sits 10 px past its progress (100 is pressed at 110),
        // and the ends give progress 0 and 800.
        bar.layout(0, 0, 820, 40);
        bar.setProgressLow(100);
        bar.setProgressHigh(300);
        // press near the low thumb and drag it past the high one and past the end
        touch(bar, MotionEvent.ACTION_DOWN, 110);
        // Dragging the low thumb to 2000 stops it at the high value of 300 instead of passing it;
        // high stays at 300.
        touch(bar, MotionEvent.ACTION_MOVE, 2000);
        touch(bar, MotionEvent.ACTION_UP, 2000);
        assertEquals(300, last[0], 0);
        assertEquals(300, last[1], 0);
        // A press at 900, past the right end, takes the high thumb and clamps it to 800.
        touch(bar, MotionEvent.ACTION_DOWN, 900);
        touch(bar, MotionEvent.ACTION_MOVE, 900);
        assertEquals(800, last[1], 0);
        // A press left of the start sets low to 0.
        touch(bar, MotionEvent.ACTION_DOWN, -50);
        assertEquals(0, last[0], 0);
    }

    /** The texts a range bar draws: the high value, then the low one. */
    private static List<String> shown(View bar) {
        List<String> texts = new ArrayList<>();
        bar.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    @Test
    public void rangeBarsShowTheirLimitsAsADragAndThePlusAndMinusMoveThem() {
        DeviceSetActivity settings = Robolectric.buildActivity(DeviceSetActivity.class, withDevice(DeviceSetActivity.class)).setup().get();
        SeekBarPressureT temperature = settings.findViewById(R.id.seekbar_pressure);
        // Width 820 gives the 10 px offset used below, so slider 200 is pressed at 210.
        temperature.layout(0, 0, 820, 60);
        assertEquals(Arrays.asList("30.0℃", "0.0℃"), shown(temperature));
        // drag the low thumb from slider 200 to 455
        touch(temperature, MotionEvent.ACTION_DOWN, 210);
        touch(temperature, MotionEvent.ACTION_MOVE, 465);
        assertEquals(Arrays.asList("30.0℃", "25.5℃"), shown(temperature));
        // The plus button raises the drawn high limit from 30.0 to 30.1 and leaves the low one as
        // it is.
        settings.findViewById(R.id.set_hight_add_temperature).performClick();
        assertEquals(Arrays.asList("30.1℃", "25.5℃"), shown(temperature));

        SeekBarPressureR humidity = settings.findViewById(R.id.seekbar_pressure_humidity);
        humidity.layout(0, 0, 1020, 60);
        // The minus button lowers the humidity low limit from 20.0 to 19.9; the high limit stays
        // at 70.0.
        settings.findViewById(R.id.set_low_reduce_humidity).performClick();
        assertEquals(Arrays.asList("70.0%", "19.9%"), shown(humidity));
    }
}
