// Stand-in for the MPAndroidChart library's CandleStickChart (not served by any registry here).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;

/**
 * Draws each candle as a wick from low to high in the shadow colour and a body from open to close:
 * increasing colour/style when close > open, decreasing when close < open, a neutral line when equal.
 */
public class CandleStickChart extends Chart<CandleData> {
    public CandleStickChart(Context context) { super(context); }
    public CandleStickChart(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void drawData(Canvas canvas, CandleData data) {
        for (CandleDataSet set : data.getDataSets()) {
            float half = slotWidth() * (1f - 2f * set.getBarSpace()) / 2f;
            float stroke = Math.max(1f, dp(set.getShadowWidth()));
            for (int i = 0; i < set.getEntryCount(); i++) {
                CandleEntry e = set.getEntryForIndex(i);
                float x = toPixelX(e.getX());
                paint.setStrokeWidth(stroke);
                paint.setColor(set.getShadowColor());
                canvas.drawLine(x, toPixelY(e.getHigh()), x, toPixelY(e.getLow()), paint);
                float open = toPixelY(e.getOpen()), close = toPixelY(e.getClose());
                if (e.getClose() == e.getOpen()) {
                    paint.setColor(set.getNeutralColor());
                    canvas.drawLine(x - half, open, x + half, open, paint);
                    continue;
                }
                boolean up = e.getClose() > e.getOpen();
                paint.setColor(up ? set.getIncreasingColor() : set.getDecreasingColor());
                paint.setStyle(up ? set.getIncreasingPaintStyle() : set.getDecreasingPaintStyle());
                canvas.drawRect(x - half, Math.min(open, close), x + half, Math.max(open, close), paint);
                paint.setStyle(Paint.Style.FILL);
            }
        }
    }
}
