package com.pribenex.thermometer.view.MPChart.data;

import java.util.Arrays;
import java.util.List;

/**
 * STAND-IN for the vendored MPAndroidChart copy (not in this repository): only what the chart
 * screens call.
 */
public class LineData {
    private final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public LineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** The highest x of all entries, or 0 without entries. */
    public float getXMax() {
        float max = 0;
        for (LineDataSet set : dataSets) {
            for (Entry entry : set.getEntries()) {
                max = Math.max(max, entry.getX());
            }
        }
        return max;
    }
}
