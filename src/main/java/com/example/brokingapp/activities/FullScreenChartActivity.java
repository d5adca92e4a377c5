/*
 * Shows one full-screen candlestick chart for the symbol and interval passed in the launching
 * intent, loaded once when the screen is created. loadYahooChartData maps the interval to a range
 * with a table of its own, fetches the market chart JSON over OkHttp, parses open, high, low and
 * close on the background thread, and hands the entries to the chart on the main thread. Every
 * error on the response path, HTTP or parsing, lands in one catch that shows a toast; a network
 * failure shows a different one.
 */
package com.example.brokingapp.activities;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.brokingapp.network.ApiClient;
import com.example.brokingapp.R;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class FullScreenChartActivity extends AppCompatActivity {

    private CandleStickChart candleChart;
    /**
     * Both are read once from the intent in onCreate; the interval is sent as given and also
     * selects the range.
     */
    private String symbol, interval;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_chart);

        candleChart = findViewById(R.id.fullscreenCandleChart);

        symbol = getIntent().getStringExtra("symbol");
        interval = getIntent().getStringExtra("interval");

        loadYahooChartData(symbol, interval);
    }

    /**
     * Example: 1wk gives range 1mo and 3mo gives 6mo; any interval not listed, such as 1m or 1h,
     * falls back to 1d.
     */
    private String getRangeFromInterval(String interval) {
        switch (interval) {
            case "1d": return "1d";
            case "5d": return "5d";
            case "1wk": return "1mo";
            case "1mo": return "3mo";
            case "3mo": return "6mo";
            default: return "1d";
        }
    }

    private void loadYahooChartData(String symbol, String interval) {
        String range = getRangeFromInterval(interval);
        String url = ApiClient.marketUrl() + "v8/finance/chart/" + symbol + "?interval=" + interval + "&range=" + range;

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();

        // The call is not stored; one request is made per created screen, so there is no newer
        // request for its answer to race with.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() ->
                        Toast.makeText(FullScreenChartActivity.this, "Failed to load chart data", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The try covers the status check, body read, JSON parse and loop, so any
                // exception thrown there, runtime ones included, ends in the same toast.
                try {
                    // Make sure response is successful
                    if (!response.isSuccessful()) {
                        // Closed, then thrown into the catch-all below, so an HTTP error shows the
                        // same toast as malformed JSON.
                        response.close();
                        throw new IOException("Unexpected code " + response);
                    }

                    JSONObject resultObj = new JSONObject(response.body().string())
                            .getJSONObject("chart")
                            .getJSONArray("result")
                            .getJSONObject(0);

                    JSONArray timestamps = resultObj.getJSONArray("timestamp");
                    JSONObject indicators = resultObj.getJSONObject("indicators");
                    JSONObject quote = indicators.getJSONArray("quote").getJSONObject(0);

                    JSONArray opens = quote.getJSONArray("open");
                    JSONArray highs = quote.getJSONArray("high");
                    JSONArray lows = quote.getJSONArray("low");
                    JSONArray closes = quote.getJSONArray("close");

                    List<CandleEntry> entries = new ArrayList<>();

                    // Rows with any null price are skipped; volume is not read on this screen.
                    for (int i = 0; i < timestamps.length(); i++) {
                        if (opens.isNull(i) || highs.isNull(i) || lows.isNull(i) || closes.isNull(i)) continue;

                        float open = (float) opens.getDouble(i);
                        float high = (float) highs.getDouble(i);
                        float low = (float) lows.getDouble(i);
                        float close = (float) closes.getDouble(i);

                        // x is the row's index in the response, not among kept rows, so a skipped
                        // row leaves a gap: kept rows 0, 1 and 3 get x 0, 1 and 3.
                        entries.add(new CandleEntry(i, high, low, open, close));
                    }

                    runOnUiThread(() -> {
                        // Built on the main thread from the list filled above; the legend label
                        // carries the symbol.
                        CandleDataSet dataSet = new CandleDataSet(entries, symbol + " Candlestick");
                        dataSet.setDecreasingColor(Color.RED);
                        dataSet.setDecreasingPaintStyle(Paint.Style.FILL);
                        dataSet.setIncreasingColor(Color.GREEN);
                        dataSet.setIncreasingPaintStyle(Paint.Style.FILL);
                        dataSet.setNeutralColor(Color.GRAY);
                        dataSet.setShadowColor(Color.DKGRAY);
                        // Per-candle value labels are hidden here, and the chart's description
                        // text is turned off below.
                        dataSet.setDrawValues(false);

                        CandleData candleData = new CandleData(dataSet);
                        candleChart.setData(candleData);
                        // Pinch zoom and scaling on both axes are switched on each time data
                        // arrives.
                        candleChart.setPinchZoom(true);
                        candleChart.setScaleYEnabled(true);
                        candleChart.setScaleXEnabled(true);
                        candleChart.getDescription().setEnabled(false);
                        candleChart.invalidate();
                    });

                } catch (Exception e) {
                    // Handle error in UI thread
                    runOnUiThread(() ->
                            Toast.makeText(FullScreenChartActivity.this, "Error parsing chart data", Toast.LENGTH_SHORT).show());

                    e.printStackTrace();
                }
            }
        });
    }
}
