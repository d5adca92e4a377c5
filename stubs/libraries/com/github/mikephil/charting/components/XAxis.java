// Stand-in for the MPAndroidChart library's XAxis (not served by any registry here).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** Keeps the axis settings the app gives it; the stand-in charts draw no axis labels. */
public class XAxis {
    private float granularity = 1f;
    private ValueFormatter valueFormatter;

    public void setGranularity(float granularity) { this.granularity = granularity; }
    public float getGranularity() { return granularity; }
    public void setValueFormatter(ValueFormatter formatter) { this.valueFormatter = formatter; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
}
