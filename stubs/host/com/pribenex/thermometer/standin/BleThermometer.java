package com.pribenex.thermometer.standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import com.pribenex.thermometer.Utils.BlueTooth.BluetoothUtils;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * STAND-IN for the BLE thermometer (a device), played through Robolectric's Bluetooth shadows.
 * It advertises its reading (bytes 44 to 48 of the scan record: temperature x100 and humidity
 * x10 as two bytes each, then the battery), accepts the GATT connection with the thermometer's
 * service, and answers what the app writes: 0xF6 query, reply [F6, temperature alarm, humidity
 * alarm]; 0xF0 save frame, kept, reply [F0, 01]; 0xF3 Wi-Fi set-up, reply [F3, 01]; history
 * request, its records as 8-byte notifications (time in seconds, temperature x100, humidity
 * x10) and then a run of 0xFF. sendReading() notifies the live 4-byte reading.
 */
public class BleThermometer {
    public final BluetoothDevice device;
    public double temperature;
    public double humidity;
    public int battery;
    public boolean temperatureAlarm;
    public boolean humidityAlarm;
    /** The last 0xF0 frame the app saved. */
    public byte[] savedFrame;
    private final List<long[]> history = new ArrayList<>();
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattService service;

    public BleThermometer(String address, double temperature, double humidity, int battery) {
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        this.temperature = temperature;
        this.humidity = humidity;
        this.battery = battery;
        shadowOf(device).setName(BluetoothUtils.DEVICE_NAME);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
    }

    /** Stores a reading in the device's history. */
    public void record(long timeSeconds, double temperature, double humidity) {
        history.add(new long[]{timeSeconds, Math.round(temperature * 100), Math.round(humidity * 10)});
    }

    private static void putShort(byte[] bytes, int index, long value) {
        bytes[index] = (byte) (value >> 8);
        bytes[index + 1] = (byte) value;
    }

    /** One advert to every running scan. */
    public void advertise() {
        byte[] record = new byte[62];
        byte[] name = BluetoothUtils.DEVICE_NAME.getBytes();
        int i = 0;
        record[i++] = 2;
        record[i++] = 0x01;
        record[i++] = 0x06;
        record[i++] = (byte) (name.length + 1);
        record[i++] = 0x09;
        System.arraycopy(name, 0, record, i, name.length);
        i += name.length;
        record[i] = (byte) (48 - i);
        record[i + 1] = (byte) 0xFF;
        putShort(record, 44, Math.round(temperature * 100));
        putShort(record, 46, Math.round(humidity * 10));
        record[48] = (byte) battery;
        // Every advert reports a fixed signal strength of -50, where a real device's would vary.
        for (BluetoothAdapter.LeScanCallback callback : new ArrayList<>(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks())) {
            callback.onLeScan(device, -50, record);
        }
    }

    private BluetoothGattCharacteristic addCharacteristic(UUID uuid, int properties) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid, properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        characteristic.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(characteristic);
        return characteristic;
    }

    private void accept(BluetoothGatt gatt) {
        this.gatt = gatt;
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        service = new BluetoothGattService(BluetoothUtils.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        int notify = BluetoothGattCharacteristic.PROPERTY_NOTIFY;
        shadow.allowCharacteristicNotification(addCharacteristic(BluetoothUtils.TIME_DATA_UUID, notify));
        addCharacteristic(BluetoothUtils.COMMAND_UUID, BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_READ);
        shadow.allowCharacteristicNotification(addCharacteristic(BluetoothUtils.HISTORY_DATA_UUID, notify));
        addCharacteristic(BluetoothUtils.HISTORY_COMMAND_UUID, BluetoothGattCharacteristic.PROPERTY_WRITE);
        shadow.addDiscoverableService(service);
        app = shadow.getGattCallback();
        // Only these four callbacks reach the app. Any other callback the shadow raises, such as a
        // descriptor write, stops here, while on a real link it would reach the app.
        shadow.setGattCallback(new BluetoothGattCallback() {
            private boolean connected;

            /** Only a change of state reaches the app, as with a real link. */
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                if (connected != (newState == BluetoothProfile.STATE_CONNECTED)) {
                    connected = !connected;
                    app.onConnectionStateChange(gatt, status, newState);
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                app.onServicesDiscovered(gatt, status);
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                app.onCharacteristicRead(gatt, characteristic, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                app.onCharacteristicWrite(gatt, characteristic, status);
                answer(characteristic);
            }
        });
        new Handler(Looper.getMainLooper()).post(() -> shadow.notifyConnection(device.getAddress()));
    }

    private void notify(UUID uuid, byte[] value) {
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
        characteristic.setValue(value);
        app.onCharacteristicChanged(gatt, characteristic);
    }

    /** Notifies the live reading. */
    public void sendReading() {
        byte[] frame = new byte[4];
        putShort(frame, 0, Math.round(temperature * 100));
        putShort(frame, 2, Math.round(humidity * 10));
        notify(BluetoothUtils.TIME_DATA_UUID, frame);
    }

    private void answer(BluetoothGattCharacteristic characteristic) {
        byte[] written = characteristic.getValue();
        if (characteristic.getUuid().equals(BluetoothUtils.HISTORY_COMMAND_UUID)) {
            ByteArrayOutputStream records = new ByteArrayOutputStream();
            for (long[] reading : history) {
                byte[] record = new byte[8];
                putShort(record, 0, reading[0] >> 16);
                putShort(record, 2, reading[0]);
                putShort(record, 4, reading[1]);
                putShort(record, 6, reading[2]);
                records.write(record, 0, 8);
            }
            byte[] all = records.toByteArray();
            for (int start = 0; start < all.length; start += 16) {
                notify(BluetoothUtils.HISTORY_DATA_UUID, Arrays.copyOfRange(all, start, Math.min(all.length, start + 16)));
            }
            byte[] end = new byte[20];
            Arrays.fill(end, (byte) 0xFF);
            notify(BluetoothUtils.HISTORY_DATA_UUID, end);
        } else if (written[0] == (byte) 0xF6) {
            characteristic.setValue(new byte[]{(byte) 0xF6, (byte) (temperatureAlarm ? 1 : 0), (byte) (humidityAlarm ? 1 : 0)});
        } else if (written[0] == (byte) 0xF0) {
            savedFrame = written.clone();
            temperatureAlarm = written[1] == 1;
            humidityAlarm = written.length > 6 && written[6] == 1;
            characteristic.setValue(new byte[]{(byte) 0xF0, 1});
        } else if (written[0] == (byte) 0xF3) {
            characteristic.setValue(new byte[]{(byte) 0xF3, 1});
        }
    }
}
