package com.pribenex.thermometer.view.MPChart.components;

import android.content.Context;
import android.widget.FrameLayout;

import com.pribenex.thermometer.view.MPChart.charts.LineChart;
import com.pribenex.thermometer.view.MPChart.data.Entry;

/**
 * STAND-IN for the vendored MPAndroidChart copy (not in this repository): only what the chart
 * screens call.
 */
public class MarkerView extends FrameLayout {
    private LineChart chartView;

    public MarkerView(Context context) {
        super(context);
    }

    public void setChartView(LineChart chart) {
        chartView = chart;
    }

    public LineChart getChartView() {
        return chartView;
    }

    /** Shows the entry the chart highlights. */
    public void refreshContent(Entry entry) {
    }
}
