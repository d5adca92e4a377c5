// Stand-in for the MPAndroidChart library's CandleDataSet (not served by any registry here).
package com.github.mikephil.charting.data;

import android.graphics.Paint;

import java.util.List;

/**
 * Candle styling. Colours not set fall back to the data set's colour. Shadow (wick) width is in dp;
 * bar space is the fraction of an x step left empty on each side of a body.
 */
public class CandleDataSet extends DataSet<CandleEntry> {
    private Integer shadowColor, increasingColor, decreasingColor, neutralColor;
    private Paint.Style increasingStyle = Paint.Style.STROKE, decreasingStyle = Paint.Style.FILL;
    private float shadowWidth = 1f, barSpace = 0.1f;

    public CandleDataSet(List<CandleEntry> entries, String label) { super(entries, label); }

    public void setShadowColor(int color) { shadowColor = color; }
    public int getShadowColor() { return shadowColor != null ? shadowColor : getColor(); }
    public void setIncreasingColor(int color) { increasingColor = color; }
    public int getIncreasingColor() { return increasingColor != null ? increasingColor : getColor(); }
    public void setDecreasingColor(int color) { decreasingColor = color; }
    public int getDecreasingColor() { return decreasingColor != null ? decreasingColor : getColor(); }
    public void setNeutralColor(int color) { neutralColor = color; }
    public int getNeutralColor() { return neutralColor != null ? neutralColor : getColor(); }
    public void setIncreasingPaintStyle(Paint.Style style) { increasingStyle = style; }
    public Paint.Style getIncreasingPaintStyle() { return increasingStyle; }
    public void setDecreasingPaintStyle(Paint.Style style) { decreasingStyle = style; }
    public Paint.Style getDecreasingPaintStyle() { return decreasingStyle; }
    public void setShadowWidth(float width) { shadowWidth = width; }
    public float getShadowWidth() { return shadowWidth; }
    public void setBarSpace(float space) { barSpace = Math.max(0f, Math.min(0.45f, space)); }
    public float getBarSpace() { return barSpace; }
}
