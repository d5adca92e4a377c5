// Stand-in for the MPAndroidChart library's BarData (not served by any registry here).
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    public BarData(BarDataSet... dataSets) { super(dataSets); }
}
