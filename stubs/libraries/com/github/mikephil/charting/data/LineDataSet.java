// Stand-in for the MPAndroidChart library's LineDataSet (not served by any registry here).
package com.github.mikephil.charting.data;

import java.util.List;

/** Line width is in dp; circles mark each entry when enabled. */
public class LineDataSet extends DataSet<Entry> {
    private float lineWidth = 1f;
    private boolean drawCircles = true;

    public LineDataSet(List<Entry> entries, String label) { super(entries, label); }
    public void setLineWidth(float width) { this.lineWidth = width; }
    public float getLineWidth() { return lineWidth; }
    public void setDrawCircles(boolean enabled) { this.drawCircles = enabled; }
    public boolean isDrawCirclesEnabled() { return drawCircles; }
}
