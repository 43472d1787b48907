/*
 * Touches map from pixels to a whole-number value from 0 to max, go to the thumb chosen at the
 * press, are clamped, and are reported as a before, changed, after sequence. Drawing maps values
 * back to pixels across the width less one thumb radius at each end, so both thumbs stay inside
 * the view.
 */
package com.pribenex.thermometer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A range bar from 0 to max with two thumbs, low and high; low never passes high. It shows the
 * high value above its thumb and the low one below. The subclasses name their own listener and
 * how a value reads.
 */
public abstract class RangeSeekBar<B extends RangeSeekBar<B>> extends View {

    /**
     * Callbacks for one drag: onProgressBefore on the press, onProgressChanged on the press and on
     * each move with the clamped low and high, and onProgressAfter on release or cancel.
     */
    public interface OnRangeChangeListener<B> {
        void onProgressBefore();

        void onProgressChanged(B seekBar, double progressLow, double progressHigh);

        void onProgressAfter();
    }

    private final double max;
    private double low;
    private double high;
    /**
     * Set on ACTION_DOWN and kept for the whole gesture, so a thumb dragged past the other stops
     * at it rather than the two swapping.
     */
    private boolean draggingLow;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;

    RangeSeekBar(Context context, AttributeSet attrs, double max) {
        super(context, attrs);
        this.max = max;
        this.high = max;
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.rgb(0x22, 0x22, 0x22));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** A thumb's value as the bar shows it. */
    abstract String label(double progress);

    private OnRangeChangeListener<B> listener;

    void setListener(OnRangeChangeListener<B> listener) {
        this.listener = listener;
    }

    public void setProgressLow(double progressLow) {
        low = Math.max(0, Math.min(progressLow, high));
        invalidate();
    }

    public void setProgressHigh(double progressHigh) {
        high = Math.min(max, Math.max(progressHigh, low));
        invalidate();
    }

    private float xOf(double progress) {
        // Example: with max 1000, a 220-pixel view and a 10-pixel radius, progress 500 lands at 10
        // + 0.5 × 200 = 110, the centre.
        return (float) (thumbRadius + progress / max * (getWidth() - 2 * thumbRadius));
    }

    private double progressAt(float x) {
        // The usable width is floored at 1, so a view narrower than two radii, or not yet laid
        // out, never divides by zero or a negative.
        double width = Math.max(1, getWidth() - 2 * thumbRadius);
        // Rounded to a whole step and clamped, so touches beyond either end give 0 or max; in the
        // view above, x 110 gives 500.
        return Math.max(0, Math.min(max, Math.round((x - thumbRadius) / width * max)));
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        double progress = progressAt(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb wins and a tie goes to high, unless both thumbs sit together
                // and the press is to their left, so stacked thumbs at max can still be pulled
                // apart downward.
                draggingLow = Math.abs(progress - low) < Math.abs(progress - high)
                        || (progress < low && low == high);
                if (listener != null) {
                    listener.onProgressBefore();
                }
                // fall through: the press moves the nearer thumb
            case MotionEvent.ACTION_MOVE:
                if (draggingLow) {
                    setProgressLow(progress);
                } else {
                    setProgressHigh(progress);
                }
                if (listener != null) {
                    listener.onProgressChanged((B) this, low, high);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onProgressAfter();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height asks for one and a half thumb diameters plus room for a label line above and
        // below; width follows the parent's spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (thumbRadius * 3 + textPaint.getTextSize() * 2.6f), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(thumbRadius / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(xOf(0), y, xOf(max), y, paint);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        canvas.drawLine(xOf(low), y, xOf(high), y, paint);
        canvas.drawCircle(xOf(low), y, thumbRadius, paint);
        canvas.drawCircle(xOf(high), y, thumbRadius, paint);
        drawLabel(canvas, high, y - thumbRadius * 1.5f);
        drawLabel(canvas, low, y + thumbRadius * 1.5f + textPaint.getTextSize());
    }

    /** The value centred on its thumb, kept inside the bar's width. */
    private void drawLabel(Canvas canvas, double progress, float baseline) {
        String text = label(progress);
        float half = textPaint.measureText(text) / 2;
        // Clamping the centre to half the text width from each edge keeps labels at 0 or max from
        // being cut off.
        canvas.drawText(text, Math.max(half, Math.min(getWidth() - half, xOf(progress))), baseline, textPaint);
    }
}
