package com.pribenex.thermometer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One segment of a temperature curve: from this reading at the left edge to the next one at the
 * right, on a scale of -20 to 60 ℃ from bottom to top.
 */
public class CurveLineView extends View {
    private static final double MIN = -20;
    private static final double MAX = 60;
    private double start;
    private double end;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CurveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setControlPoint(double start, double end) {
        this.start = start;
        this.end = end;
        invalidate();
    }

    private float yOf(double value) {
        double clamped = Math.max(MIN, Math.min(MAX, value));
        return (float) ((MAX - clamped) / (MAX - MIN) * getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawLine(0, yOf(start), getWidth(), yOf(end), paint);
    }
}
