/*
 * Sets max to 800 and labels each value by subtracting 200 and dividing by 10, so 150 reads -5.0℃;
 * the listener interface only fixes the generic type.
 */
package com.pribenex.thermometer.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Temperature alarm range: 0 to 800, tenths of a degree offset by 200 (-20.0 to 60.0 ℃); 455
 * shows as 25.5℃.
 */
public class SeekBarPressureT extends RangeSeekBar<SeekBarPressureT> {

    public interface OnSeekBarChangeListener extends OnRangeChangeListener<SeekBarPressureT> {
    }

    public SeekBarPressureT(Context context, AttributeSet attrs) {
        super(context, attrs, 800);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        setListener(listener);
    }

    @Override
    String label(double progress) {
        return (progress - 200) / 10 + "\u2103";
    }
}
