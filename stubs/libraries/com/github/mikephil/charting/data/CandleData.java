// Stand-in for the MPAndroidChart library's CandleData (not served by any registry here).
package com.github.mikephil.charting.data;

public class CandleData extends ChartData<CandleDataSet> {
    public CandleData(CandleDataSet... dataSets) { super(dataSets); }
}
