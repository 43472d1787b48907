package com.pribenex.thermometer.view.MPChart.data;

/**
 * STAND-IN for the vendored MPAndroidChart copy (not in this repository): only what the chart
 * screens call.
 */
public class Entry {
    private final float x;
    private final float y;
    private final Object data;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /** What the screen attached; Boolean.FALSE marks a minute without a reading. */
    public Object getData() {
        return data;
    }
}
