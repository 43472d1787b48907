package com.pribenex.thermometer.view.MPChart.utils;

/**
 * STAND-IN for the vendored MPAndroidChart copy (not in this repository): only what the chart
 * screens call.
 */
public class ViewPortHandler {
}
