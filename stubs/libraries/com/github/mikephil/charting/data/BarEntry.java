// Stand-in for the MPAndroidChart library's BarEntry (not served by any registry here).
package com.github.mikephil.charting.data;

/** One bar: x position and height y. */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) { super(x, y); }
}
