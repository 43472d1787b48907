package com.pribenex.thermometer.view.MPChart.components;

/**
 * STAND-IN for the vendored MPAndroidChart copy (not in this repository): only what the chart
 * screens call.
 */
public class YAxis extends AxisBase {
}
