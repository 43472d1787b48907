/*
 * Sets the track's max to 1000 and divides each value by 10 for its label; the listener interface
 * only fixes the generic type, so callers need not name it.
 */
package com.pribenex.thermometer.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Humidity alarm range: 0 to 1000, tenths of a percent (0.0 to 100.0 %); 600 shows as 60.0%.
 */
public class SeekBarPressureR extends RangeSeekBar<SeekBarPressureR> {

    public interface OnSeekBarChangeListener extends OnRangeChangeListener<SeekBarPressureR> {
    }

    public SeekBarPressureR(Context context, AttributeSet attrs) {
        super(context, attrs, 1000);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        setListener(listener);
    }

    @Override
    String label(double progress) {
        return progress / 10 + "%";
    }
}
