package com.pribenex.thermometer.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Temperature alarm range: 0 to 800, tenths of a degree offset by 200 (-20.0 to 60.0 ℃).
 */
public class SeekBarPressureT extends RangeSeekBar {

    public interface OnSeekBarChangeListener {
        void onProgressBefore();

        void onProgressChanged(SeekBarPressureT seekBar, double progressLow, double progressHigh);

        void onProgressAfter();
    }

    private OnSeekBarChangeListener listener;

    public SeekBarPressureT(Context context, AttributeSet attrs) {
        super(context, attrs, 800);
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
