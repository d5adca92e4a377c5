// Stand-in for the MPAndroidChart library's Chart base view (not served by any registry here).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Holds the data and settings; onDraw maps entries to the view: x slots of width 1 centred on each
 * x value, y from the lowest to the highest value, inside the padding.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    private final Description description = new Description();
    private T data;
    private boolean scaleXEnabled = true, scaleYEnabled = true, dragEnabled = true, pinchZoom;
    private float xMin, xMax, yMin, yMax;

    public Chart(Context context) { super(context); }
    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Only stores the data and redraws; the library's setData and notifyDataSetChanged also
     * recompute value ranges and offsets.
     */
    public void setData(T data) { this.data = data; invalidate(); }
    public T getData() { return data; }
    public void notifyDataSetChanged() { invalidate(); }
    public XAxis getXAxis() { return xAxis; }
    public Description getDescription() { return description; }

    /**
     * The flags are only stored and no touch is handled, unlike the library, whose charts pan and
     * zoom by gesture.
     */
    public void setScaleEnabled(boolean enabled) { scaleXEnabled = enabled; scaleYEnabled = enabled; }
    public void setScaleXEnabled(boolean enabled) { scaleXEnabled = enabled; }
    public void setScaleYEnabled(boolean enabled) { scaleYEnabled = enabled; }
    public boolean isScaleXEnabled() { return scaleXEnabled; }
    public boolean isScaleYEnabled() { return scaleYEnabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public boolean isDragEnabled() { return dragEnabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public boolean isPinchZoomEnabled() { return pinchZoom; }

    /** True when the y range must include 0 (bars grow from 0). */
    protected boolean includesZero() { return false; }

    protected abstract void drawData(Canvas canvas, T data);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null data draws nothing, unlike the library, which shows its no-data text.
        if (data == null) return;
        boolean any = false;
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (IDataSet<?> set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                boolean candle = e instanceof CandleEntry;
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, candle ? ((CandleEntry) e).getLow() : e.getY());
                yMax = Math.max(yMax, candle ? ((CandleEntry) e).getHigh() : e.getY());
                any = true;
            }
        }
        if (!any) return;
        if (includesZero()) { yMin = Math.min(yMin, 0f); yMax = Math.max(yMax, 0f); }
        if (yMax == yMin) { yMin -= 1f; yMax += 1f; }
        // No axes, grid lines, legend or description are drawn, unlike the library's defaults.
        drawData(canvas, data);
    }

    /** Pixel width of one x step. */
    protected float slotWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (xMax - xMin + 1f);
    }

    protected float toPixelX(float x) {
        return getPaddingLeft() + (x - xMin + 0.5f) * slotWidth();
    }

    protected float toPixelY(float y) {
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        return getPaddingTop() + (yMax - y) / (yMax - yMin) * h;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
