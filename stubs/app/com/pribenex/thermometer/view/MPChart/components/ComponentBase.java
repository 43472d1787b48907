package com.pribenex.thermometer.view.MPChart.components;

/**
 * STAND-IN for the vendored MPAndroidChart copy (not in this repository): only what the chart
 * screens call.
 */
public class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
