package com.pribenex.thermometer.view.MPChart.formatter;

import com.pribenex.thermometer.view.MPChart.data.Entry;
import com.pribenex.thermometer.view.MPChart.utils.ViewPortHandler;

/**
 * STAND-IN for the vendored MPAndroidChart copy (not in this repository): only what the chart
 * screens call.
 */
public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
