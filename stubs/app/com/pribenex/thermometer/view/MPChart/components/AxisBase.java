package com.pribenex.thermometer.view.MPChart.components;

import com.pribenex.thermometer.view.MPChart.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for the vendored MPAndroidChart copy (not in this repository): only what the chart
 * screens call.
 */
public class AxisBase extends ComponentBase {
    Float axisMinimum;
    Float axisMaximum;
    int labelCount = 6;
    final List<LimitLine> limitLines = new ArrayList<>();
    private IAxisValueFormatter valueFormatter = (value, axis) -> String.valueOf((int) value);

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public Float getAxisMinimum() {
        return axisMinimum;
    }

    public Float getAxisMaximum() {
        return axisMaximum;
    }

    /**
     * Grid, limit-line layering and granularity setters do nothing here, unlike MPAndroidChart,
     * which applies them.
     */
    public void setDrawGridLines(boolean enabled) {
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void setDrawLimitLinesBehindData(boolean behind) {
    }

    public void setGranularity(float granularity) {
    }

    /**
     * The force flag is ignored, and the chart always spreads the labels evenly.
     */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
