package com.pribenex.thermometer.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Humidity alarm range: 0 to 1000, tenths of a percent (0.0 to 100.0 %).
 */
public class SeekBarPressureR extends RangeSeekBar {

    public interface OnSeekBarChangeListener {
        void onProgressBefore();

        void onProgressChanged(SeekBarPressureR seekBar, double progressLow, double progressHigh);

        void onProgressAfter();
    }

    private OnSeekBarChangeListener listener;

    public SeekBarPressureR(Context context, AttributeSet attrs) {
        super(context, attrs, 1000);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    void onProgressBefore() {
        if (listener != null) {
            listener.onProgressBefore();
        }
    }

    @Override
    void onProgressChanged(double progressLow, double progressHigh) {
        if (listener != null) {
            listener.onProgressChanged(this, progressLow, progressHigh);
        }
    }

    @Override
    void onProgressAfter() {
        if (listener != null) {
            listener.onProgressAfter();
        }
    }
}
