/*
 * EsptouchTask calls this once for each newly found device, during the run and on the run's own
 * thread.
 */
package com.pribenex.thermometer.UI.wifi_configure;

public interface IEsptouchListener {
    void onEsptouchResultAdded(IEsptouchResult result);
}
