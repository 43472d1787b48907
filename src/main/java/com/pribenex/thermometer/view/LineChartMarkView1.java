/*
 * refreshContent rewrites one TextView with the touched entry's x, passed through the formatter
 * given at construction, and its y as a percentage, with no offset removed.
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
 * The humidity chart's marker: the time of the touched point and its relative humidity.
 */
public class LineChartMarkView1 extends MarkerView {
    private final IAxisValueFormatter xAxisValueFormatter;
    private final TextView text;

    public LineChartMarkView1(Context context, IAxisValueFormatter xAxisValueFormatter) {
        super(context);
        this.xAxisValueFormatter = xAxisValueFormatter;
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0xCC1E88E5);
        text.setPadding(12, 6, 12, 6);
        addView(text);
    }

    @Override
    public void refreshContent(Entry entry) {
        // Data of Boolean.FALSE marks a point with no reading, shown as a dash; otherwise the y
        // goes through MathUtils.formatDouble and gets a percent sign.
        String value = Boolean.FALSE.equals(entry.getData()) ? "--" : MathUtils.formatDouble(entry.getY()) + "%";
        text.setText(xAxisValueFormatter.getFormattedValue(entry.getX(), null) + "\n" + value);
    }
}
