// Stand-in for the MPAndroidChart library's LineData (not served by any registry here).
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) { super(dataSets); }
}
