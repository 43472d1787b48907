/*
 * Drives the thermometer link from static state that every screen shares. initBlueTooth must fetch
 * the adapter first; doDiscovry then scans, and the scan callback connects to the wanted device
 * when no link is held. Once connected, the GATT callback discovers services, and each event is
 * posted to the main thread and broadcast. The write, read and notify helpers act on
 * mBluetoothGatt and do nothing while it is null or lacks the service.
 */
package com.pribenex.thermometer.Utils.BlueTooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.pribenex.thermometer.Utils.LogUtils;
import com.pribenex.thermometer.app.App;

import java.util.UUID;

/**
 * The thermometer over Bluetooth LE: scanning, one GATT connection, and the device's
 * characteristics. Every GATT event reaches the screens as a broadcast: "ConnectionState_Change",
 * "connection_is_success" (extra "success"), "Characteristic_Changed", "Characteristic_Read",
 * "onCharacteristicWrite" (extra "bytes") and "bluetooth_disconnect".
 */
public class BluetoothUtils {

    /** Advertised name of the thermometer. */
    public static final String DEVICE_NAME = "Thermometer";
    /**
     * Every characteristic is looked up under this service, and a connection counts as a success
     * only when the device offers it.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    /** Notifies the live reading: temperature x100 and humidity x10, two bytes each. */
    public static final UUID TIME_DATA_UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    /** Takes the commands (0xF6 query, 0xF0 save, 0xF3 Wi-Fi set-up); a read gives the reply. */
    public static final UUID COMMAND_UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    /** Notifies the stored history: 8-byte records, then a run of 0xFF. */
    public static final UUID HISTORY_DATA_UUID = UUID.fromString("0000fff3-0000-1000-8000-00805f9b34fb");
    /** Takes the history request. */
    public static final UUID HISTORY_COMMAND_UUID = UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb");
    /**
     * The standard client configuration descriptor; writing it asks the device to send
     * notifications.
     */
    private static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Set by initBlueTooth; it is null when the system offers no Bluetooth manager or adapter.
     */
    public static BluetoothAdapter bluetoothAdapter;
    public static BluetoothDevice mDevice;
    /**
     * The single GATT link; null means there is none, and that is what lets the scan callback open
     * a new one.
     */
    public static BluetoothGatt mBluetoothGatt;

    private static BroadcastDeviceListener deviceListener;
    /** The facility number to connect to, or null for the first thermometer seen. */
    private static String wantedNumber;
    /**
     * True only while a scan that startLeScan accepted is running; it keeps startScan from
     * starting a second scan.
     */
    private static boolean scanning;
    /**
     * Scan and GATT callbacks hand their work to this main-thread handler, so the static fields
     * and broadcasts are touched on one thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public interface BroadcastDeviceListener {
        void newDeviceList(BluetoothDevice device, byte[] scanRecord);
    }

    /**
     * Must run before scanning: while the adapter is null, chackBluetooth reports false and
     * startScan does nothing.
     */
    public static BluetoothAdapter initBlueTooth() {
        BluetoothManager manager = (BluetoothManager) App.getInstance().getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = manager == null ? null : manager.getAdapter();
        return bluetoothAdapter;
    }

    public static boolean chackBluetooth() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public static void setRefreshDeviceListener(BroadcastDeviceListener listener) {
        deviceListener = listener;
    }

    /** Scans, and connects to the first thermometer seen. */
    public static void doDiscovry() {
        startScan(null);
    }

    /** Scans, and connects to the device whose address without colons is facilityNumber. */
    public static void doDiscovry(String facilityNumber) {
        // Uppercasing lets any letter case match numberOf, which always returns uppercase.
        startScan(facilityNumber == null ? "" : facilityNumber.toUpperCase());
    }

    private static void startScan(String facilityNumber) {
        if (!chackBluetooth()) {
            return;
        }
        wantedNumber = facilityNumber;
        // A link to a different device than the requested one is closed so the scan can reach the
        // right one; when no number is asked for, any current link is kept.
        if (mBluetoothGatt != null && facilityNumber != null && !facilityNumber.equals(numberOf(mDevice))) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        // A held link reports itself again through onServicesDiscovered. One closed elsewhere (the
        // Wi-Fi set-up closes it) refuses discovery: it is dropped, so the scan connects anew.
        if (mBluetoothGatt != null && !mBluetoothGatt.discoverServices()) {
            mBluetoothGatt = null;
        }
        // A refused start leaves scanning false, so the next call tries again.
        if (!scanning) {
            scanning = bluetoothAdapter.startLeScan(scanCallback);
        }
    }

    public static void stopBluetooth() {
        if (bluetoothAdapter != null && scanning) {
            bluetoothAdapter.stopLeScan(scanCallback);
        }
        scanning = false;
    }

    private static String numberOf(BluetoothDevice device) {
        // For example, "A4:C1:38:0B:12:3F" becomes "A4C1380B123F".
        return device.getAddress().replaceAll(":", "").toUpperCase();
    }

    private static void broadcast(Intent intent) {
        App app = App.getInstance();
        // Setting the package limits the broadcast to this app's receivers.
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
    }

    private static final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            handler.post(() -> {
                broadcast(new Intent("ConnectionState_Change").putExtra("state", newState));
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // Services are discovered at once; the result reaches screens as
                    // "connection_is_success" from onServicesDiscovered.
                    gatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    gatt.close();
                    // The field is cleared only if it still holds this link, so a newer link is
                    // kept; clearing it lets the scan callback connect again.
                    if (mBluetoothGatt == gatt) {
                        mBluetoothGatt = null;
                    }
                    broadcast(new Intent("bluetooth_disconnect"));
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Both checks are needed: a device with the right name but without the thermometer
            // service reports false.
            boolean success = status == BluetoothGatt.GATT_SUCCESS && gatt.getService(SERVICE_UUID) != null;
            LogUtils.logD("onServicesDiscovered:" + success);
            handler.post(() -> broadcast(new Intent("connection_is_success").putExtra("success", success)));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] bytes = characteristic.getValue();
            // The broadcast carries no characteristic id, so live readings and history records
            // share this action.
            handler.post(() -> broadcast(new Intent("Characteristic_Changed").putExtra("bytes", bytes)));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] bytes = characteristic.getValue();
            handler.post(() -> broadcast(new Intent("Characteristic_Read").putExtra("bytes", bytes)));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] bytes = characteristic.getValue();
            handler.post(() -> broadcast(new Intent("onCharacteristicWrite").putExtra("bytes", bytes)));
        }
    };

    /**
     * Every result goes to the listener first. A match then connects only when no link is held, so
     * repeated adverts do not open a second connection. The scan keeps running after connecting
     * until stopBluetooth ends it.
     */
    private static final BluetoothAdapter.LeScanCallback scanCallback = (device, rssi, scanRecord) -> handler.post(() -> {
        if (deviceListener != null) {
            deviceListener.newDeviceList(device, scanRecord);
        }
        // When no number is asked for, the advertised name decides; calling equals on the constant
        // also copes with devices that advertise no name.
        boolean wanted = wantedNumber == null ? DEVICE_NAME.equals(device.getName()) : wantedNumber.equals(numberOf(device));
        if (wanted && mBluetoothGatt == null) {
            mDevice = device;
            mBluetoothGatt = device.connectGatt(App.getInstance(), false, gattCallback);
        }
    });

    /**
     * Returns null when there is no link or the service is not among those discovered, so callers
     * do nothing.
     */
    private static BluetoothGattCharacteristic characteristic(UUID uuid) {
        BluetoothGattService service = mBluetoothGatt == null ? null : mBluetoothGatt.getService(SERVICE_UUID);
        return service == null ? null : service.getCharacteristic(uuid);
    }

    private static void write(UUID uuid, byte[] data) {
        BluetoothGattCharacteristic characteristic = characteristic(uuid);
        if (characteristic != null) {
            // The value is set before the write is queued; the outcome comes back as
            // "onCharacteristicWrite".
            characteristic.setValue(data);
            mBluetoothGatt.writeCharacteristic(characteristic);
        }
    }

    private static void notify(UUID uuid, boolean enable) {
        BluetoothGattCharacteristic characteristic = characteristic(uuid);
        // Local enabling routes updates to onCharacteristicChanged; only after that succeeds is
        // the descriptor written, so the device starts or stops sending.
        if (characteristic != null && mBluetoothGatt.setCharacteristicNotification(characteristic, enable)) {
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG_UUID);
            if (descriptor != null) {
                descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                mBluetoothGatt.writeDescriptor(descriptor);
            }
        }
    }

    public static void writeData(byte[] data) {
        // Commands go to the command characteristic, and a later readData fetches the reply.
        write(COMMAND_UUID, data);
    }

    public static void readData() {
        BluetoothGattCharacteristic characteristic = characteristic(COMMAND_UUID);
        if (characteristic != null) {
            mBluetoothGatt.readCharacteristic(characteristic);
        }
    }

    public static void openNotifyTimeData() {
        notify(TIME_DATA_UUID, true);
    }

    public static void closeNotifyTimeData() {
        notify(TIME_DATA_UUID, false);
    }

    public static void historyNotifyData() {
        notify(HISTORY_DATA_UUID, true);
    }

    /**
     * The records come back as notifications, which historyNotifyData must have turned on.
     */
    public static void writeHistoryData(byte[] data) {
        write(HISTORY_COMMAND_UUID, data);
    }
}
