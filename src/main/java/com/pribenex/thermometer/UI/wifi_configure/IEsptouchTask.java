package com.pribenex.thermometer.UI.wifi_configure;

import java.util.List;

public interface IEsptouchTask {
    void setPackageBroadcast(boolean broadcast);

    void setEsptouchListener(IEsptouchListener listener);

    /**
     * Runs until expectCount devices answered (all that answer for -1), the task is interrupted, or
     * the timeout passes. A run with no device ends in one result that is not a success.
     */
    List<IEsptouchResult> executeForResults(int expectCount);

    void interrupt();
}
