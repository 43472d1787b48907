package com.pribenex.thermometer.standin;

import android.bluetooth.BluetoothGatt;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * STAND-IN for the phone's GATT client where Robolectric's differs: after close() a phone's client
 * refuses service discovery (discoverServices() returns false), Robolectric's would still run it.
 * Registered for every run in robolectric.properties.
 */
@Implements(BluetoothGatt.class)
public class PhoneGattShadow extends ShadowBluetoothGatt {

    @Implementation
    @Override
    protected boolean discoverServices() {
        return !isClosed() && super.discoverServices();
    }
}
