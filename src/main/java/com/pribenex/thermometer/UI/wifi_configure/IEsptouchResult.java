package com.pribenex.thermometer.UI.wifi_configure;

import java.net.InetAddress;

/**
 * One answer of a provisioning run: a device that joined the Wi-Fi, or the run's failure or
 * cancellation.
 */
public interface IEsptouchResult {
    boolean isSuc();

    boolean isCancelled();

    String getBssid();

    InetAddress getInetAddress();
}
