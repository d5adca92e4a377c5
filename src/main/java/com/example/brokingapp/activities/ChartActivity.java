/*
 * Shows price history for one symbol as a candlestick or line chart above a volume bar chart,
 * fetched from the market endpoint over OkHttp. Each load builds the URL from an interval and a
 * range derived from it, parses the JSON on OkHttp's background thread into three entry lists
 * sharing one x index, then swaps all three charts' data on the main thread. chartCall marks the
 * newest request so a slower earlier answer is dropped, and timestampList, replaced in that same
 * main-thread step, feeds the date labels of every x-axis. The size spinner restyles loaded
 * candles, the interval spinner reloads, and the fullscreen button hands symbol and interval to
 * FullScreenChartActivity.
 */
package com.example.brokingapp.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.brokingapp.network.ApiClient;
import com.example.brokingapp.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChartActivity extends AppCompatActivity {

    private CandleStickChart candleChart;
    private BarChart volumeChart;
    private LineChart lineChart;
    private Spinner spinnerInterval, spinnerCandleSize;
    /**
     * Which of the candle and line charts the toggle last made visible; true before any toggle,
     * and both charts' visibility is derived from it on each click.
     */
    private boolean showCandleChart = true;
    private ImageButton btnToggleChart;
    private String symbol;
    /**
     * Timestamps (seconds) of the rows kept from the response shown, in arrival order; the x-axis
     * formatter reads labels from it by x value.
     */
    private List<Long> timestampList = new ArrayList<>();
    /** The latest chart request; an answer to an earlier one is not shown. */
    private Call chartCall;
    /**
     * Kept so each new load can reapply the chosen style, since every load installs a freshly
     * built CandleDataSet without these settings.
     */
    private String selectedCandleSize = "Small Candles";  // Default size

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);

        candleChart = findViewById(R.id.candleChart);
        volumeChart = findViewById(R.id.volumeChart);
        lineChart = findViewById(R.id.lineChart);
        spinnerInterval = findViewById(R.id.spinnerInterval);
        spinnerCandleSize = findViewById(R.id.spinnerCandleSize);
        btnToggleChart = findViewById(R.id.btnToggleChart);

        symbol = getIntent().getStringExtra("symbol");

        // Set up candle size spinner
        String[] candleSizes = {"Small Candles", "Large Candles"};
        ArrayAdapter<String> candleSizeAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, candleSizes);
        candleSizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCandleSize.setAdapter(candleSizeAdapter);

        spinnerCandleSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes candleSizes directly because the adapter was built from that
                // same array.
                selectedCandleSize = candleSizes[position];  // Store selected size
                changeCandleSize(selectedCandleSize);  // Apply the change to the chart
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Set up interval spinner
        spinnerInterval.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedInterval = parent.getItemAtPosition(position).toString();
                // Each selection starts a new request; only the latest one's response is shown.
                loadYahooChartData(symbol, selectedInterval);  // Load data based on selected interval
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // "max" is not in the range table, so it falls to the default and the request asks for
        // interval=max&range=max.
        loadYahooChartData(symbol, "max");  // Initial chart data based on 'max' interval

        setupListeners();
    }

    private void setupListeners() {
        // Only the candle/line pair switches; the volume chart stays visible in both modes, and
        // zoom and drag are enabled again on whichever chart is shown.
        btnToggleChart.setOnClickListener(view -> {
            showCandleChart = !showCandleChart;
            candleChart.setVisibility(showCandleChart ? View.VISIBLE : View.GONE);
            lineChart.setVisibility(!showCandleChart ? View.VISIBLE : View.GONE);
            volumeChart.setVisibility(View.VISIBLE); // Always visible

            if (showCandleChart) {
                candleChart.setScaleEnabled(true);
                candleChart.setDragEnabled(true);
            } else {
                lineChart.setScaleEnabled(true);
                lineChart.setDragEnabled(true);
            }
        });

        findViewById(R.id.btnExportChart).setOnClickListener(v ->
                Toast.makeText(this, "Export feature is under development.", Toast.LENGTH_SHORT).show());

        findViewById(R.id.btnFullscreen).setOnClickListener(v -> {
            // Takes the interval selected now, which can differ from the data on screen while a
            // reload for it is still in flight.
            String selectedInterval = spinnerInterval.getSelectedItem().toString();

            Intent intent = new Intent(this, FullScreenChartActivity.class);
            intent.putExtra("symbol", symbol);
            intent.putExtra("interval", selectedInterval);
            startActivity(intent);
        });

        findViewById(R.id.btnChartOptions).setOnClickListener(v ->
                Toast.makeText(this, "Chart customization coming soon.", Toast.LENGTH_SHORT).show());
    }

    private void changeCandleSize(String size) {
        // Does nothing until data has loaded; each later load applies the selected size again.
        CandleData candleData = candleChart.getData();
        if (candleData != null) {
            for (IDataSet<?> dataSet : candleData.getDataSets()) {
                if (dataSet instanceof CandleDataSet) {
                    CandleDataSet candleDataSet = (CandleDataSet) dataSet;
                    // Any value other than "Large Candles" gets the small style, including the
                    // initial default.
                    if ("Large Candles".equals(size)) {
                        candleDataSet.setShadowWidth(2f);
                        candleDataSet.setBarSpace(0.3f);
                        candleDataSet.setValueTextSize(12f);
                    } else {
                        candleDataSet.setShadowWidth(0.5f);
                        candleDataSet.setBarSpace(0.1f);
                        candleDataSet.setValueTextSize(8f);
                    }
                    // Called once per candle set changed so the chart picks up the new widths and
                    // spacing before the redraw.
                    candleChart.notifyDataSetChanged();
                    candleChart.invalidate();
                }
            }
        }
    }

    private void loadYahooChartData(String symbol, String interval) {
        // Example: interval 15m gives range 5d, so the URL ends in
        // chart/SYMBOL?interval=15m&range=5d.
        String range = getRangeFromInterval(interval);
        String url = ApiClient.marketUrl() + "v8/finance/chart/" + symbol +
                "?interval=" + interval + "&range=" + range;

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();

        // Assigned on the main thread, the same thread as the identity check in the result step,
        // so the two never race.
        chartCall = client.newCall(request);
        chartCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failure and HTTP-error toasts are not matched against chartCall, so a superseded
                // request can still show its message.
                runOnUiThread(() -> Toast.makeText(ChartActivity.this, "Failed to fetch chart data", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // Closed here because the body is never read on this path; string() below
                    // reads and closes it on the success path.
                    response.close();
                    runOnUiThread(() -> Toast.makeText(ChartActivity.this, "API Error", Toast.LENGTH_SHORT).show());
                    return;
                }

                try {
                    // An empty result array or a missing key throws JSONException and shows the
                    // parsing toast, leaving the charts as they were.
                    JSONObject resultObj = new JSONObject(response.body().string())
                            .getJSONObject("chart")
                            .getJSONArray("result")
                            .getJSONObject(0);

                    JSONArray timestamps = resultObj.getJSONArray("timestamp");
                    JSONObject quote = resultObj.getJSONObject("indicators")
                            .getJSONArray("quote")
                            .getJSONObject(0);

                    JSONArray opens = quote.getJSONArray("open");
                    JSONArray highs = quote.getJSONArray("high");
                    JSONArray lows = quote.getJSONArray("low");
                    JSONArray closes = quote.getJSONArray("close");
                    JSONArray volumes = quote.getJSONArray("volume");

                    List<Entry> lineEntries = new ArrayList<>();
                    List<CandleEntry> candleEntries = new ArrayList<>();
                    List<BarEntry> volumeEntries = new ArrayList<>();

                    // Filled here and handed to the x-axis on the main thread, so labels come only
                    // from the response shown.
                    List<Long> keptTimestamps = new ArrayList<>();

                    // Loops over the timestamps and reads each price array at the same index;
                    // example: five rows with row 2's close null give x 0, 1, 2, 3 for rows 0, 1,
                    // 3, 4.
                    for (int i = 0; i < timestamps.length(); i++) {
                        // Rows with any missing price are skipped entirely.
                        if (closes.isNull(i) || opens.isNull(i) || highs.isNull(i) || lows.isNull(i)) continue;

                        float open = (float) opens.getDouble(i);
                        float high = (float) highs.getDouble(i);
                        float low = (float) lows.getDouble(i);
                        float close = (float) closes.getDouble(i);
                        // A null volume in a kept row counts as 0.
                        float volume = (float) volumes.optDouble(i, 0);
                        long timestamp = timestamps.getLong(i);

                        // x = the row's index among the kept rows, shared by all three charts so
                        // candles, line and bars line up, and by the x-axis labels.
                        int x = keptTimestamps.size();
                        lineEntries.add(new Entry(x, close));
                        candleEntries.add(new CandleEntry(x, high, low, open, close));
                        volumeEntries.add(new BarEntry(x, volume));
                        keptTimestamps.add(timestamp);
                    }

                    runOnUiThread(() -> {
                        // A response whose call is no longer chartCall is discarded here together
                        // with its parsed lists, so the charts and labels always come from one
                        // response.
                        if (call != chartCall) return;
                        // Replaced before the axes are set up, so the formatters, which read this
                        // field when drawing, label the new rows.
                        timestampList = keptTimestamps;
                        // Line Chart data setup
                        LineDataSet lineDataSet = new LineDataSet(lineEntries, "Stock Price");
                        lineDataSet.setColor(Color.BLUE);
                        lineDataSet.setDrawCircles(false);
                        lineDataSet.setLineWidth(2f);
                        lineChart.setData(new LineData(lineDataSet));
                        formatXAxis(lineChart.getXAxis());
                        lineChart.invalidate();

                        // Candlestick Chart data setup
                        CandleDataSet candleDataSet = new CandleDataSet(candleEntries, "Candlestick");
                        candleDataSet.setColor(Color.rgb(80, 80, 80));
                        candleDataSet.setShadowColor(Color.DKGRAY);
                        candleDataSet.setDecreasingColor(Color.RED);
                        candleDataSet.setIncreasingColor(Color.GREEN);
                        candleDataSet.setNeutralColor(Color.BLUE);
                        candleChart.setData(new CandleData(candleDataSet));
                        // Must follow setData, since changeCandleSize restyles whatever data the
                        // chart holds at that moment.
                        changeCandleSize(selectedCandleSize);
                        formatXAxis(candleChart.getXAxis());
                        candleChart.invalidate();

                        // Volume Chart data setup
                        BarDataSet volumeDataSet = new BarDataSet(volumeEntries, "Volume");
                        volumeDataSet.setColor(Color.GRAY);
                        volumeChart.setData(new BarData(volumeDataSet));
                        formatXAxis(volumeChart.getXAxis());
                        volumeChart.invalidate();
                    });

                } catch (JSONException e) {
                    runOnUiThread(() -> Toast.makeText(ChartActivity.this, "Parsing error", Toast.LENGTH_SHORT).show());
                }
            }
        });
    }

    /**
     * Maps the bar interval to the span of history requested, e.g. 1h gives 1mo and 1wk gives 1y;
     * any unlisted value, such as max, gives max.
     */
    private String getRangeFromInterval(String interval) {
        switch (interval) {
            case "1m": return "1d";
            case "5m":
            case "15m": return "5d";
            case "30m":
            case "1h":
            case "4h": return "1mo";
            case "1d":
            case "5d": return "1mo";
            case "1wk": return "1y";
            case "1mo": return "3y";
            case "3mo": return "5y";
            case "6mo": return "5y";
            case "1y": return "10y";
            case "2y": return "10y";
            case "5y": return "max";
            case "10y": return "max";
            case "ytd": return "max";
            default: return "max";
        }
    }

    private void formatXAxis(XAxis xAxis) {
        // Granularity 1 keeps labels on whole x values, which are the indices of the kept rows.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Reads timestampList at draw time rather than a copy, so labels follow the latest
                // load; a fractional x such as 2.7 truncates to row 2, and values outside the list
                // get no label.
                if (value < 0 || value >= timestampList.size()) return "";
                long timestamp = timestampList.get((int) value);
                SimpleDateFormat sdf = new SimpleDateFormat("MMM dd", Locale.getDefault());
                // Timestamps are in seconds, so they are scaled to milliseconds for Date and
                // formatted in the device's default locale and time zone.
                return sdf.format(new Date(timestamp * 1000L));
            }
        });
    }
}
