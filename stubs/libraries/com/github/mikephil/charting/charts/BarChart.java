// Stand-in for the MPAndroidChart library's BarChart (not served by any registry here).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;

/** Draws one bar per entry, from 0 to its y value, 0.8 of an x step wide. */
public class BarChart extends Chart<BarData> {
    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected boolean includesZero() { return true; }

    @Override
    protected void drawData(Canvas canvas, BarData data) {
        float half = slotWidth() * 0.4f;
        paint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = toPixelX(e.getX());
                canvas.drawRect(x - half, toPixelY(Math.max(e.getY(), 0f)), x + half, toPixelY(Math.min(e.getY(), 0f)), paint);
            }
        }
    }
}
