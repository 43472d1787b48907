package com.pribenex.thermometer.view.MPChart.formatter;

import com.pribenex.thermometer.view.MPChart.components.AxisBase;

/**
 * STAND-IN for the vendored MPAndroidChart copy (not in this repository): only what the chart
 * screens call.
 */
public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
