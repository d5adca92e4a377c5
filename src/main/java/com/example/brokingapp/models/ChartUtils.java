/*
 * Turns StockHistoryEntry rows into MPAndroidChart data for candlesticks, volume bars and a
 * close-price line. Each static method walks the list once, puts row i at x = i, drops rows
 * missing the values it plots, styles one data set and hands it to the chart. The methods share no
 * state, so they can run in any order on the same list and their x positions still line up.
 */
package com.example.brokingapp.models;

import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

public class ChartUtils {

    // Setup Candlestick Chart
    public static void setupCandleChart(CandleStickChart chart, List<StockHistoryEntry> data) {
        // X is the row index, not a date, so a dropped row leaves a gap: if row 2 lacks a price,
        // the candles land at x = 0, 1, 3.
        List<CandleEntry> entries = new ArrayList<>(data.size());
        for (int i = 0; i < data.size(); i++) {
            StockHistoryEntry entry = data.get(i);
            // All four prices are needed for each candle, and checking them first avoids a
            // NullPointerException from floatValue on a missing one.
            if (entry.getHigh() != null && entry.getLow() != null && entry.getOpen() != null && entry.getClose() != null) {
                // CandleEntry takes x, then high, low, open and close in that order, so swapping
                // open and close would invert the candle colours.
                entries.add(new CandleEntry(
                        i,
                        entry.getHigh().floatValue(),
                        entry.getLow().floatValue(),
                        entry.getOpen().floatValue(),
                        entry.getClose().floatValue()
                ));
            }
        }

        // Create the candlestick data set
        CandleDataSet dataSet = new CandleDataSet(entries, "Candlestick");
        dataSet.setColor(Color.rgb(80, 80, 80));
        dataSet.setShadowColor(Color.DKGRAY);
        // A candle that closes below its open is drawn filled red, one that closes above is filled
        // green, and one with equal open and close uses light grey.
        dataSet.setDecreasingColor(Color.RED);
        dataSet.setIncreasingColor(Color.GREEN);
        dataSet.setDecreasingPaintStyle(Paint.Style.FILL);
        dataSet.setIncreasingPaintStyle(Paint.Style.FILL);
        dataSet.setNeutralColor(Color.LTGRAY);
        dataSet.setDrawValues(false);

        // Set the data to the chart
        CandleData candleData = new CandleData(dataSet);
        chart.setData(candleData);
        // setData replaces any earlier data and invalidate asks the view to redraw, so this call
        // belongs on the UI thread.
        chart.invalidate(); // Refresh chart
    }

    // Setup Volume Chart
    public static void setupVolumeChart(com.github.mikephil.charting.charts.BarChart chart, List<StockHistoryEntry> data) {
        List<BarEntry> entries = new ArrayList<>(data.size());
        for (int i = 0; i < data.size(); i++) {
            StockHistoryEntry entry = data.get(i);
            if (entry.getVolume() != null) {
                entries.add(new BarEntry(i, entry.getVolume().floatValue()));
            }
        }

        // Create the bar data set
        BarDataSet dataSet = new BarDataSet(entries, "Volume");
        dataSet.setColor(Color.BLUE);
        BarData barData = new BarData(dataSet);

        // Set the data to the chart
        chart.setData(barData);
        chart.invalidate(); // Refresh chart
    }

    // Setup Line Chart
    public static void setupLineChart(com.github.mikephil.charting.charts.LineChart chart, List<StockHistoryEntry> data) {
        List<Entry> entries = new ArrayList<>(data.size());
        for (int i = 0; i < data.size(); i++) {
            StockHistoryEntry entry = data.get(i);
            // Only close is needed here, so a row that was dropped from the candles for a missing
            // high or low still appears on the line.
            if (entry.getClose() != null) {
                entries.add(new Entry(i, entry.getClose().floatValue()));
            }
        }

        // Create the line dataset
        LineDataSet dataSet = new LineDataSet(entries, "Line Chart");
        dataSet.setColor(Color.BLUE);
        dataSet.setLineWidth(2f);
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);

        // Set the data to the chart
        LineData lineData = new LineData(dataSet);
        chart.setData(lineData);
        chart.invalidate(); // Refresh chart
    }
}
