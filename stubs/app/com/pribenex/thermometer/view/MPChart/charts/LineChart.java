package com.pribenex.thermometer.view.MPChart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pribenex.thermometer.view.MPChart.components.Description;
import com.pribenex.thermometer.view.MPChart.components.Legend;
import com.pribenex.thermometer.view.MPChart.components.LimitLine;
import com.pribenex.thermometer.view.MPChart.components.MarkerView;
import com.pribenex.thermometer.view.MPChart.components.XAxis;
import com.pribenex.thermometer.view.MPChart.components.YAxis;
import com.pribenex.thermometer.view.MPChart.data.Entry;
import com.pribenex.thermometer.view.MPChart.data.LineData;
import com.pribenex.thermometer.view.MPChart.data.LineDataSet;

/**
 * STAND-IN for the vendored MPAndroidChart line chart (not in this repository): the members the
 * chart screens call. The visible window is computed from the data: setScale(s) shows 1/s of the
 * x range (within the visible range minimum and maximum), moveViewToX moves its left edge, and a
 * drag pans it. It draws the lines, the left axis limit lines, the x labels from the x axis
 * formatter and, after a tap, the marker at the nearest entry.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    /**
     * Of the left axis, only its limit lines and its fixed minimum and maximum are used, and
     * neither axis gets y labels, unlike MPAndroidChart.
     */
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * The legend and the description are never drawn here, whatever their enabled flag, unlike
     * MPAndroidChart.
     */
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private MarkerView marker;
    private Entry highlighted;
    private float scale = 1f;
    private float minVisibleRange;
    private float maxVisibleRange = Float.MAX_VALUE;
    private float lowestX;
    private float offsetLeft;
    private float offsetTop;
    private float offsetRight;
    private float offsetBottom;
    private float downX;
    private float downLowestX;
    private boolean dragged;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        clampWindow();
        invalidate();
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
    }

    /**
     * These three flags are ignored. The y axis never drags, the y range always comes from all
     * entries rather than the visible ones, and a drag stops when the finger lifts, with no fling.
     */
    public void setDragYEnabled(boolean enabled) {
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    public void setDragDecelerationEnabled(boolean enabled) {
    }

    /**
     * Empty here, unlike MPAndroidChart, which recomputes the data bounds; this stub reads the
     * entries again on every draw and window query.
     */
    public void notifyDataSetChanged() {
    }

    private float xMin() {
        Float min = xAxis.getAxisMinimum();
        return min == null ? 0f : min;
    }

    private float xMax() {
        return data == null ? xMin() : Math.max(xMin(), data.getXMax());
    }

    public void setVisibleXRangeMinimum(float min) {
        minVisibleRange = min;
        clampWindow();
    }

    public void setVisibleXRangeMaximum(float max) {
        maxVisibleRange = max;
        clampWindow();
    }

    public float getVisibleXRange() {
        float range = xMax() - xMin();
        float visible = Math.min(Math.max(range / scale, minVisibleRange), maxVisibleRange);
        return Math.min(visible, range);
    }

    private void clampWindow() {
        lowestX = Math.max(xMin(), Math.min(lowestX, xMax() - getVisibleXRange()));
    }

    public float getLowestVisibleX() {
        clampWindow();
        return lowestX;
    }

    public float getHighestVisibleX() {
        return getLowestVisibleX() + getVisibleXRange();
    }

    /** Shows 1/scaleX of the x range (all of it below 1), keeping the window's right edge. */
    public void setScale(float scaleX) {
        float right = getHighestVisibleX();
        scale = Math.max(1f, scaleX);
        lowestX = right - getVisibleXRange();
        clampWindow();
        invalidate();
    }

    /** Moves the window's left edge to x, as far as the data allows. */
    public void moveViewToX(float x) {
        lowestX = x;
        clampWindow();
        invalidate();
    }

    private float contentWidth() {
        return Math.max(1f, getWidth() - offsetLeft - offsetRight);
    }

    private float pxOfX(float x) {
        float range = getVisibleXRange();
        return offsetLeft + (range == 0 ? 0 : (x - lowestX) / range * contentWidth());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downLowestX = getLowestVisibleX();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                dragged |= Math.abs(dx) > 10;
                if (dragged) {
                    moveViewToX(downLowestX - dx / contentWidth() * getVisibleXRange());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged && data != null) {
                    highlight(lowestX + (event.getX() - offsetLeft) / contentWidth() * getVisibleXRange());
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void highlight(float x) {
        highlighted = null;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            for (Entry entry : data.getDataSetByIndex(i).getEntries()) {
                if (highlighted == null || Math.abs(entry.getX() - x) < Math.abs(highlighted.getX() - x)) {
                    highlighted = entry;
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With null data MPAndroidChart shows its no-data text, but this stub paints nothing; it
        // also paints nothing when the first set has no entries.
        if (data == null || data.getDataSetCount() == 0 || data.getDataSetByIndex(0).getEntries().isEmpty()) {
            return;
        }
        float top = offsetTop;
        float bottom = getHeight() - offsetBottom;
        float highestX = getHighestVisibleX();
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            for (Entry entry : data.getDataSetByIndex(i).getEntries()) {
                // Entries marked Boolean.FALSE are left out of both the y range and the line,
                // which MPAndroidChart does not do.
                if (!Boolean.FALSE.equals(entry.getData())) {
                    yMin = Math.min(yMin, entry.getY());
                    yMax = Math.max(yMax, entry.getY());
                }
            }
        }
        if (axisLeft.getAxisMinimum() != null) {
            yMin = axisLeft.getAxisMinimum();
        }
        if (axisLeft.getAxisMaximum() != null) {
            yMax = axisLeft.getAxisMaximum();
        }
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        float yScale = (bottom - top) / (yMax - yMin) * 0.8f;
        float yBase = bottom - (bottom - top) * 0.1f;

        paint.setStyle(Paint.Style.STROKE);
        canvas.save();
        canvas.clipRect(offsetLeft, top, getWidth() - offsetRight, bottom);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            LineDataSet set = data.getDataSetByIndex(i);
            Path path = new Path();
            Entry previous = null;
            boolean open = false;
            // the readings in the window, joined to their neighbours just outside it
            for (Entry entry : set.getEntries()) {
                if (Boolean.FALSE.equals(entry.getData())) {
                    continue;
                }
                if (entry.getX() < lowestX) {
                    previous = entry;
                    continue;
                }
                Entry from = open || previous == null ? entry : previous;
                if (!open) {
                    path.moveTo(pxOfX(from.getX()), yBase - (from.getY() - yMin) * yScale);
                    open = true;
                }
                path.lineTo(pxOfX(entry.getX()), yBase - (entry.getY() - yMin) * yScale);
                if (entry.getX() > highestX) {
                    break;
                }
            }
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
            canvas.drawPath(path, paint);
        }
        canvas.restore();

        paint.setStyle(Paint.Style.FILL);
        for (LimitLine line : axisLeft.getLimitLines()) {
            float py = yBase - (line.getLimit() - yMin) * yScale;
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(line.getLineWidth() * getResources().getDisplayMetrics().density);
            canvas.drawLine(offsetLeft, py, getWidth() - offsetRight, py, paint);
            paint.setColor(line.getTextColor());
            paint.setTextSize(line.getTextSize() * getResources().getDisplayMetrics().scaledDensity);
            canvas.drawText(line.getLabel(), offsetLeft, py - 4, paint);
        }

        paint.setColor(Color.GRAY);
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        int count = Math.max(2, xAxis.getLabelCount());
        for (int i = 0; i < count; i++) {
            float x = lowestX + getVisibleXRange() * i / (count - 1);
            String label = xAxis.getValueFormatter().getFormattedValue(x, xAxis);
            float width = paint.measureText(label);
            float px = Math.max(0, Math.min(getWidth() - width, pxOfX(x) - width / 2));
            canvas.drawText(label, px, getHeight() - 4, paint);
        }

        if (marker != null && highlighted != null) {
            marker.refreshContent(highlighted);
            marker.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight());
            float px = pxOfX(highlighted.getX());
            float py = yBase - (highlighted.getY() - yMin) * yScale;
            canvas.save();
            canvas.translate(Math.max(0, Math.min(getWidth() - marker.getWidth(), px - marker.getWidth() / 2f)),
                    Math.max(0, py - marker.getHeight() - 8));
            marker.draw(canvas);
            canvas.restore();
        }
    }
}
