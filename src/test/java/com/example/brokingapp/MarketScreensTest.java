/*
 * Tests the market screens under Robolectric: the index list on HomeActivity, IndexStocksActivity
 * with its buy dialog and watchlist star, ChartActivity and FullScreenChartActivity,
 * FundamentalsActivity's cached values, StockDetailActivity, and the ChartUtils helpers. Each test
 * opens its screen with intent extras and waits for background loads to reach the views. It then
 * checks views, toasts, started intents, the database, or the broker's trade list. Tests that need
 * a particular market answer run their own HttpServer, point the brokingapp.market.url property at
 * it, and restore the property in finally, so later tests reach the usual service again.
 */
package com.example.brokingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.brokingapp.activities.ChartActivity;
import com.example.brokingapp.activities.FullScreenChartActivity;
import com.example.brokingapp.activities.FundamentalsActivity;
import com.example.brokingapp.activities.HomeActivity;
import com.example.brokingapp.activities.IndexStocksActivity;
import com.example.brokingapp.activities.StockDetailActivity;
import com.example.brokingapp.database.AppDatabase;
import com.example.brokingapp.database.TradeEntity;
import com.example.brokingapp.models.ChartUtils;
import com.example.brokingapp.models.StockHistoryEntry;
import com.example.brokingapp.models.WatchlistEntry;
import com.example.brokingapp.network.ApiClient;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.CandleDataSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import stubs.MarketDataServer;

/** J5 indices, J6 index stocks, J13 chart, J14 full-screen chart, J15 fundamentals, J18, J20. */
@RunWith(RobolectricTestRunner.class)
public class MarketScreensTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.forgetSingletons();
        TestSupport.startStandIns();
    }

    /**
     * Extras are given as key, value pairs; for example, open(X, "symbol", "AAPL") puts
     * symbol=AAPL. An odd count throws ArrayIndexOutOfBoundsException. setup() runs the activity
     * through resume before it is returned.
     */
    private static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Returns the first TextView under root whose text starts with prefix, or null. The buy
     * dialog's lines are found this way, by their text.
     */
    private static TextView textStartingWith(View root, String prefix) {
        for (TextView t : TestSupport.texts(root, new ArrayList<>())) {
            if (t.getText().toString().startsWith(prefix)) return t;
        }
        return null;
    }

    @Test
    public void homeListsTheIndicesFiltersAndOpensOne() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.indexRecycler);
        // All 14 indices must load before the filter is used.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 14);

        ((EditText) home.findViewById(R.id.searchViewPortfolio)).setText("^n225");
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("^N225", ((TextView) row.findViewById(R.id.textViewIndexSymbol)).getText().toString());
        assertFalse(((TextView) row.findViewById(R.id.textViewIndexPrice)).getText().toString().isEmpty());
        assertFalse(((TextView) row.findViewById(R.id.textViewIndexChange)).getText().toString().isEmpty());

        // Clicking the row starts IndexStocksActivity with that index's symbol and a name.
        row.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(IndexStocksActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("^N225", next.getStringExtra("symbol"));
        assertNotNull(next.getStringExtra("name"));
    }

    @Test
    public void indexStocksShowPricesAndABuyReachesTheBroker() throws Exception {
        // Signed in first, because the buy below needs a user, and the trade is read back under
        // this id.
        int userId = TestSupport.signIn(UUID.randomUUID() + "@example.com");
        IndexStocksActivity activity = open(IndexStocksActivity.class, "symbol", "^NSEI", "name", "NIFTY 50");
        RecyclerView list = activity.findViewById(R.id.stocksRecycler);
        // The list of stocks is filled at once. A row's price ends in " 0.00" until its quote
        // arrives, which is what the wait relies on.
        assertTrue(list.getAdapter().getItemCount() > 40);
        TestSupport.waitFor(() -> {
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            return !((TextView) row.findViewById(R.id.stockPriceText)).getText().toString().endsWith(" 0.00");
        });

        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The chart button starts ChartActivity.
        row.findViewById(R.id.btnChart).performClick();
        assertEquals(ChartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        row.findViewById(R.id.btnBuy).performClick();
        // The quantity field is the first EditText in the dialog's view tree.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.getWindow().getDecorView();
        // The USD price arrives after the dialog opens, so the test waits for it before entering a
        // quantity.
        TestSupport.waitFor(() -> textStartingWith(content, "Price in USD: $") != null);
        EditText quantity = (EditText) TestSupport.texts(content, new ArrayList<>()).stream().filter(t -> t instanceof EditText).findFirst().get();
        View buy = ((android.app.AlertDialog) dialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE);
        // 0 is refused; 2 fills the Trade Value line and is sent to the broker.
        quantity.setText("0");
        buy.performClick();
        assertEquals("Invalid quantity", ShadowToast.getTextOfLatestToast());
        quantity.setText("2");
        assertNotNull(textStartingWith(content, "Trade Value: $"));
        buy.performClick();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Trade executed"));

        // The first row of this index is ADANIENT.NS, and the new user has no other trades, so
        // index 0 is this order.
        List<TradeEntity> trades = ApiClient.getApi().getTrades(userId).execute().body().trades;
        assertEquals("ADANIENT.NS", trades.get(0).symbol);
        assertEquals(2, trades.get(0).quantity);
        // The buy also adds the stock to "Watchlist" in the background, stored with currency INR.
        TestSupport.waitFor(() -> {
            for (WatchlistEntry e : AppDatabase.getInstance(activity).watchlistDao().getWatchlist("Watchlist")) {
                if ("ADANIENT.NS".equals(e.symbol)) return true;
            }
            return false;
        });
        assertEquals("INR", AppDatabase.getInstance(activity).watchlistDao().getWatchlist("Watchlist").stream()
                .filter(e -> "ADANIENT.NS".equals(e.symbol)).findFirst().get().currency);
    }

    @Test
    public void indexStocksConvertTaiwanPricesFromTaiwanDollars() throws Exception {
        // The dialog's USD price for the first ^TWII row must equal the market price of 2330.TW
        // divided by the USDTWD=X rate, within 5%.
        IndexStocksActivity activity = open(IndexStocksActivity.class, "symbol", "^TWII", "name", "TSEC");
        RecyclerView list = activity.findViewById(R.id.stocksRecycler);
        TestSupport.waitFor(() -> !((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.stockPriceText)).getText().toString().endsWith(" 0.00"));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnBuy).performClick();
        View content = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TestSupport.waitFor(() -> textStartingWith(content, "Price in USD: $") != null);
        // 15 is the length of "Price in USD: $", so what remains is the bare number.
        double usd = Double.parseDouble(textStartingWith(content, "Price in USD: $").getText().toString().substring(15));
        double expected = TestSupport.marketPrice("2330.TW") / TestSupport.marketPrice("USDTWD=X");
        assertEquals(expected, usd, expected * 0.05);
    }

    @Test
    public void chartDrawsReloadsOnIntervalAndSwitchesViews() {
        ChartActivity activity = open(ChartActivity.class, "symbol", "AAPL");
        CandleStickChart candles = activity.findViewById(R.id.candleChart);
        LineChart line = activity.findViewById(R.id.lineChart);
        BarChart volume = activity.findViewById(R.id.volumeChart);
        // All three charts are filled by the first load.
        TestSupport.waitFor(() -> candles.getData() != null && volume.getData() != null && line.getData() != null);
        // The entry count at the default interval, kept so the reload can be detected.
        int minuteBars = candles.getData().getEntryCount();

        Spinner interval = activity.findViewById(R.id.spinnerInterval);
        interval.setSelection(7); // 1wk over a year
        // A different count shows the data was reloaded for the new interval, and the weekly data
        // must have more than 40 bars.
        TestSupport.waitFor(() -> candles.getData().getEntryCount() != minuteBars);
        assertTrue(candles.getData().getEntryCount() > 40);

        ((Spinner) activity.findViewById(R.id.spinnerCandleSize)).setSelection(1);
        TestSupport.settle();
        assertEquals(2f, ((CandleDataSet) candles.getData().getDataSets().get(0)).getShadowWidth(), 0f);

        // The toggle hides the candles and shows the line chart.
        activity.findViewById(R.id.btnToggleChart).performClick();
        assertEquals(View.GONE, candles.getVisibility());
        assertEquals(View.VISIBLE, line.getVisibility());

        activity.findViewById(R.id.btnExportChart).performClick();
        assertEquals("Export feature is under development.", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.btnFullscreen).performClick();
        // Full screen receives the interval chosen above, 1wk, in its intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenChartActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1wk", next.getStringExtra("interval"));
    }

    @Test
    public void chartSkipsRowsWithoutAPriceAndLabelsTheRest() throws Exception {
        String standIn = System.getProperty("brokingapp.market.url");
        com.sun.net.httpserver.HttpServer own = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        // Every path is answered with three bars; the middle bar has a null close and a null
        // volume.
        byte[] body = ("{\"chart\":{\"result\":[{\"timestamp\":[0,86400,172800],\"indicators\":{\"quote\":[{"
                + "\"open\":[1,2,3],\"high\":[2,3,4],\"low\":[0.5,1,2],\"close\":[1.5,null,3.5],\"volume\":[10,null,30]}]}}]}}").getBytes();
        own.createContext("/", ex -> { ex.sendResponseHeaders(200, body.length); ex.getResponseBody().write(body); ex.close(); });
        own.start();
        System.setProperty("brokingapp.market.url", "http://127.0.0.1:" + own.getAddress().getPort() + "/");
        try {
            ChartActivity activity = open(ChartActivity.class, "symbol", "AAPL");
            CandleStickChart candles = activity.findViewById(R.id.candleChart);
            TestSupport.waitFor(() -> candles.getData() != null);
            // The null-close bar is skipped, leaving 2 candles. The second candle's x is labelled
            // with the third timestamp, 172800 seconds, in MMM dd form, so each label follows its
            // bar's own time, not its position among all rows.
            assertEquals(2, candles.getData().getEntryCount());
            float x = candles.getData().getDataSets().get(0).getEntryForIndex(1).getX();
            assertEquals(new java.text.SimpleDateFormat("MMM dd", java.util.Locale.getDefault()).format(new java.util.Date(172800000L)),
                    candles.getXAxis().getValueFormatter().getFormattedValue(x));
        } finally {
            own.stop(0);
            System.setProperty("brokingapp.market.url", standIn);
        }
    }

    @Test
    public void fullScreenChartDrawsTheCandlesForItsInterval() {
        // With interval 1d, the market service answers MSFT with a single candle.
        FullScreenChartActivity activity = open(FullScreenChartActivity.class, "symbol", "MSFT", "interval", "1d");
        CandleStickChart candles = activity.findViewById(R.id.fullscreenCandleChart);
        TestSupport.waitFor(() -> candles.getData() != null);
        assertEquals(1, candles.getData().getEntryCount());
    }

    @Test
    public void fundamentalsAreCachedAndShownFirstWhenTheServiceIsDown() throws Exception {
        // Without a symbol extra, the activity finishes at once and shows a toast.
        assertTrue(open(FundamentalsActivity.class).isFinishing());
        assertEquals("Symbol not provided", ShadowToast.getTextOfLatestToast());

        String standIn = System.getProperty("brokingapp.market.url");
        // A separate server is used because the test stops it partway through.
        com.sun.net.httpserver.HttpServer own = MarketDataServer.start(0);
        System.setProperty("brokingapp.market.url", "http://127.0.0.1:" + own.getAddress().getPort() + "/");
        try {
            FundamentalsActivity first = open(FundamentalsActivity.class, "symbol", "TCS.NS");
            TextView symbol = first.findViewById(R.id.symbolText);
            TestSupport.waitFor(() -> symbol.getText().toString().equals("Symbol: TCS.NS"));
            String name = ((TextView) first.findViewById(R.id.nameText)).getText().toString();
            // Stopping the server makes the next fetch fail, while the values cached from the
            // first load remain.
            own.stop(0);

            Intent intent = new Intent(first, FundamentalsActivity.class).putExtra("symbol", "TCS.NS");
            // Only create() is run, and the cached symbol and name must already show at that
            // point. The failed fetch then replaces the name with N/A and shows a toast.
            FundamentalsActivity second = Robolectric.buildActivity(FundamentalsActivity.class, intent).create().get();
            assertEquals("Symbol: TCS.NS", ((TextView) second.findViewById(R.id.symbolText)).getText().toString());
            assertEquals(name, ((TextView) second.findViewById(R.id.nameText)).getText().toString());
            TestSupport.waitFor(() -> "N/A".equals(((TextView) second.findViewById(R.id.nameText)).getText().toString()));
            assertEquals("Failed to fetch data. Showing N/A", ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty("brokingapp.market.url", standIn);
        }
    }

    @Test
    public void stockDetailShowsTheSymbolAndNameLine() {
        StockDetailActivity activity = open(StockDetailActivity.class, "stockSymbol", "INFY.NS");
        assertEquals("INFY.NS", ((TextView) activity.findViewById(R.id.textStockSymbol)).getText().toString());
        assertEquals("Stock Name for INFY.NS", ((TextView) activity.findViewById(R.id.textStockName)).getText().toString());
    }

    @Test
    public void chartUtilsFillTheChartsAndLeaveOutRowsWithNulls() {
        // The middle row lacks low and volume, so it is left out of the candles and the volume
        // bars, but it still gives a line point from its close.
        List<StockHistoryEntry> rows = new Gson().fromJson(
                "[{\"open\":1,\"high\":3,\"low\":0.5,\"close\":2,\"volume\":100},"
                        + "{\"open\":2,\"high\":2.5,\"close\":2.2},"
                        + "{\"open\":2.2,\"high\":4,\"low\":2,\"close\":3.5,\"volume\":150}]",
                new TypeToken<List<StockHistoryEntry>>() { }.getType());
        CandleStickChart candles = new CandleStickChart(RuntimeEnvironment.getApplication());
        BarChart volume = new BarChart(RuntimeEnvironment.getApplication());
        LineChart line = new LineChart(RuntimeEnvironment.getApplication());
        ChartUtils.setupCandleChart(candles, rows);
        ChartUtils.setupVolumeChart(volume, rows);
        ChartUtils.setupLineChart(line, rows);
        assertEquals(2, candles.getData().getEntryCount());
        assertEquals(2, volume.getData().getEntryCount());
        assertEquals(3, line.getData().getEntryCount());
        // The second candle comes from the third row, so its y is built from that row's values
        // rather than being zero.
        assertNotEquals(0f, candles.getData().getDataSets().get(0).getEntryForIndex(1).getY());
    }

    @Test
    public void homeShowsTheIndicesThatAnsweredWhenTheLastAnswerIsANetworkError() {
        String standIn = System.getProperty("brokingapp.market.url");
        com.sun.net.httpserver.HttpServer own = MarketDataServer.start(0);
        own.createContext("/v8/finance/chart/FTSEMIB.MI", ex -> { // answers last, by dropping the connection
            try { Thread.sleep(1000); } catch (InterruptedException e) { }
            ex.close();
        });
        System.setProperty("brokingapp.market.url", "http://127.0.0.1:" + own.getAddress().getPort() + "/");
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            RecyclerView list = home.findViewById(R.id.indexRecycler);
            // 13 of the 14 indices must show; the dropped request must not keep the others off the
            // list, even though its error arrives last.
            TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 13);
        } finally {
            own.stop(0);
            System.setProperty("brokingapp.market.url", standIn);
        }
    }

    @Test
    public void indexStockStarRemovesThenAsksToAddAgain() {
        // Seeds ADANIENT.NS in "Watchlist" and registers that list's name, so the first row should
        // start starred.
        WatchlistEntry entry = new WatchlistEntry();
        entry.symbol = "ADANIENT.NS";
        entry.watchlistName = "Watchlist";
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).watchlistDao().insert(entry);
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).watchlistDao().insertWatchlistName(new com.example.brokingapp.models.WatchlistMeta("Watchlist"));
        IndexStocksActivity activity = open(IndexStocksActivity.class, "symbol", "^NSEI", "name", "NIFTY 50");
        RecyclerView list = activity.findViewById(R.id.stocksRecycler);
        TestSupport.waitFor(() -> !((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.stockPriceText)).getText().toString().endsWith(" 0.00"));
        TestSupport.settle();
        android.widget.ImageView star = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.starWatchlistIcon);
        // The star turns filled once the row's watchlist state has been read.
        TestSupport.waitFor(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.ic_star_filled);
        // The first click removes the stock; the second opens a dialog to choose a list.
        star.performClick();
        assertEquals("Removed from Watchlist", ShadowToast.getTextOfLatestToast());
        star.performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null); // the watchlist picker
    }
}
