/*
 * Each refreshContent call rewrites one TextView held by the marker with the entry's x, passed
 * through the formatter the chart supplies, and its y after undoing the chart's lift. The result
 * is shown in Celsius, or converted to Fahrenheit, according to the last setUnit call.
 */
package com.pribenex.thermometer.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.pribenex.thermometer.Utils.MathUtils;
import com.pribenex.thermometer.view.MPChart.components.MarkerView;
import com.pribenex.thermometer.view.MPChart.data.Entry;
import com.pribenex.thermometer.view.MPChart.formatter.IAxisValueFormatter;

/**
 * The temperature chart's marker: the time of the touched point and its temperature in ℃ (unit 0)
 * or ℉ (unit 1).
 */
public class LineChartMarkView extends MarkerView {
    /** The temperature chart draws each reading 30 degrees up, so that frost stays above the axis. */
    private static final float CHART_OFFSET = 30f;
    private final IAxisValueFormatter xAxisValueFormatter;
    private final TextView text;
    /**
     * 0 means Celsius and any other value Fahrenheit; it starts at 0, so Celsius is shown until
     * setUnit says otherwise.
     */
    private int unit;

    public LineChartMarkView(Context context, IAxisValueFormatter xAxisValueFormatter) {
        super(context);
        this.xAxisValueFormatter = xAxisValueFormatter;
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0xCC1E88E5);
        text.setPadding(12, 6, 12, 6);
        addView(text);
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    @Override
    public void refreshContent(Entry entry) {
        // An entry whose data is Boolean.FALSE has no reading, so only its time is shown, over a
        // dash.
        if (Boolean.FALSE.equals(entry.getData())) {
            text.setText(xAxisValueFormatter.getFormattedValue(entry.getX(), null) + "\n--");
            return;
        }
        double celsius = MathUtils.formatDouble(entry.getY() - CHART_OFFSET);
        // Example: a y of 55.5 gives 25.5 ℃ before formatting, and 25.5 × 9 / 5 + 32 = 77.9 ℉.
        String value = unit == 0 ? celsius + "\u2103" : MathUtils.formatDouble(celsius * 9.0 / 5.0 + 32) + "\u2109";
        text.setText(xAxisValueFormatter.getFormattedValue(entry.getX(), null) + "\n" + value);
    }
}
