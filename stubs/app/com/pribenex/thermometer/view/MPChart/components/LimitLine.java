package com.pribenex.thermometer.view.MPChart.components;

import android.graphics.Color;

/**
 * STAND-IN for the vendored MPAndroidChart copy (not in this repository): only what the chart
 * screens call.
 */
public class LimitLine {
    public enum LimitLabelPosition {
        LEFT_TOP
    }

    private final float limit;
    private final String label;
    private float lineWidth = 1f;
    private int lineColor = Color.RED;
    private int textColor = Color.BLACK;
    private float textSize = 13f;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() {
        return limit;
    }

    public String getLabel() {
        return label;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public int getLineColor() {
        return lineColor;
    }

    /**
     * Dashes and label position are ignored here; the stub draws a solid line with its label above
     * the left end.
     */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void setLabelPosition(LimitLabelPosition position) {
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }
}
