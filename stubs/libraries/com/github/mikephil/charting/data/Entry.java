// Stand-in for the MPAndroidChart library's Entry (not served by any registry here).
package com.github.mikephil.charting.data;

/** One point: x position and y value. */
public class Entry {
    private final float x, y;

    public Entry(float x, float y) { this.x = x; this.y = y; }
    public float getX() { return x; }
    public float getY() { return y; }
}
