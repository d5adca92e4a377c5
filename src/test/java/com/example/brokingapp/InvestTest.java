/*
 * Tests the Invest tab of HomeActivity under Robolectric: creating and removing watchlists, the
 * symbol search card and its suggestions, trade dialogs opened from watchlist rows, and price
 * refreshes that outlive the tab. Each test opens the tab through invest(), drives views by id,
 * and reads results from toasts, dialogs, the AppDatabase watchlist tables and the trade list
 * returned by ApiClient. The app finds its market service through the brokingapp.market.url system
 * property; two tests point it somewhere else for a while and must put the earlier value back.
 */
package com.example.brokingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.brokingapp.activities.HomeActivity;
import com.example.brokingapp.database.AppDatabase;
import com.example.brokingapp.database.TradeEntity;
import com.example.brokingapp.models.WatchlistEntry;
import com.example.brokingapp.network.ApiClient;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.MarketDataServer;

/** J7 watchlists, J8 symbol search, J9 trade from the watchlist, all on the Invest tab of HomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class InvestTest {
    /**
     * Used to reach AppDatabase directly, both to seed watchlist rows before an activity opens and
     * to check rows after one acts.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test. Singletons are forgotten first, so objects built in an earlier test
     * are not reused, and then startStandIns runs.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.forgetSingletons();
        TestSupport.startStandIns();
    }

    /**
     * Each call builds a new HomeActivity through create, start and resume, then switches the
     * bottom navigation to Invest. Calling it a second time is how a test simulates a restart,
     * since the new instance can only know what was stored.
     */
    private HomeActivity invest() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_invest);
        TestSupport.settle();
        return home;
    }

    /**
     * Keeps only digits and dots before parsing, so "Price: ₹2,450.10" gives 2450.10; a label with
     * any other dot in it would not parse.
     */
    private static double amount(TextView view) {
        return Double.parseDouble(view.getText().toString().replaceAll("[^0-9.]", ""));
    }

    /**
     * Waits until the investments list shows exactly one row, that row is for the given symbol,
     * and its price text is not empty, then returns that row's view. Tests call it again before
     * each new click instead of reusing a row view they read earlier.
     */
    private static View firstRow(HomeActivity home, String symbol) {
        RecyclerView list = home.findViewById(R.id.recyclerViewInvestments);
        TestSupport.waitFor(() -> list.getChildCount() == 1
                && symbol.equals(((TextView) list.getChildAt(0).findViewById(R.id.textSymbol)).getText().toString())
                && ((TextView) list.getChildAt(0).findViewById(R.id.textPrice)).length() > 0);
        return list.getChildAt(0);
    }

    /**
     * Fills the name dialog opened by btnAddWatchlist. The dialog's custom view is itself the
     * EditText, and the positive button submits it.
     */
    private static void createList(String name) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
    }

    /**
     * Waits for a showing dialog that is not previous, so a dialog left from an earlier click is
     * not mistaken for the new one; pass null when no dialog was shown before.
     */
    private static AlertDialog nextDialog(Dialog previous) {
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void createAListAddAStockKeepItAcrossARestartAndRemoveIt() {
        HomeActivity home = invest();
        TabLayout tabs = home.findViewById(R.id.tabWatchlists);
        home.findViewById(R.id.btnAddWatchlist).performClick();
        // The new list becomes the selected tab.
        createList("Tech");
        assertEquals("Tech", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        home.findViewById(R.id.btnAddWatchlist).performClick();
        createList("Tech");
        assertEquals("Invalid or duplicate name", ShadowToast.getTextOfLatestToast());
        // The duplicate "Tech" adds no tab, so the two tabs are the list present from the start
        // plus Tech.
        assertEquals(2, tabs.getTabCount());

        ((AutoCompleteTextView) home.findViewById(R.id.autoCompleteSearch)).setText("AAPL");
        // The result card appears only once the search answer arrives; btnSearchWatchlist then
        // adds the stock to the selected tab, here Tech.
        TestSupport.waitFor(() -> home.findViewById(R.id.cardSearchResult).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.btnSearchWatchlist).performClick();
        assertEquals("Added to Tech", ShadowToast.getTextOfLatestToast());
        firstRow(home, "AAPL");

        // A fresh activity must rebuild both tabs and the AAPL row from the database, with Tech at
        // position 1.
        HomeActivity again = invest();
        TabLayout tabsAgain = again.findViewById(R.id.tabWatchlists);
        assertEquals(2, tabsAgain.getTabCount());
        assertEquals("Tech", tabsAgain.getTabAt(1).getText().toString());
        tabsAgain.getTabAt(1).select();
        View row = firstRow(again, "AAPL");
        assertTrue(((TextView) again.findViewById(R.id.tvLastUpdated)).getText().toString().startsWith("Last Updated: "));
        row.performLongClick();
        assertEquals("Apple Inc removed from Tech", ShadowToast.getTextOfLatestToast());
        RecyclerView list = again.findViewById(R.id.recyclerViewInvestments);
        assertEquals(0, list.getAdapter().getItemCount());
        TestSupport.waitFor(() -> AppDatabase.getInstance(context).watchlistDao().getWatchlist("Tech").isEmpty());
    }

    @Test
    public void typingFetchesSuggestionsAndShowsTheMarketPriceOnTheCard() throws Exception {
        HomeActivity home = invest();
        AutoCompleteTextView search = home.findViewById(R.id.autoCompleteSearch);
        search.setText("RELIANCE");
        // The suggestion adapter and the result card arrive separately, so the wait covers both
        // before either is read.
        TestSupport.waitFor(() -> search.getAdapter() != null
                && home.findViewById(R.id.cardSearchResult).getVisibility() == View.VISIBLE);
        ListAdapter suggestions = search.getAdapter();
        assertEquals(2, suggestions.getCount());
        // Suggestions read as "name — country", while the card shows "name (symbol)" with the .NS
        // suffix; its price is in rupees and must be within 0.5 of the market price for
        // RELIANCE.NS.
        assertEquals("Reliance Industries — India", suggestions.getItem(0));
        assertEquals("Reliance Industries (RELIANCE.NS)", ((TextView) home.findViewById(R.id.tvSearchSymbol)).getText().toString());
        TextView price = home.findViewById(R.id.tvSearchPrice);
        assertTrue(price.getText().toString().startsWith("Price: ₹"));
        assertEquals(TestSupport.marketPrice("RELIANCE.NS"), amount(price), 0.5);
    }

    @Test
    public void tradeFromARowNeedsAUserAndAValidQuantityThenReachesTheBroker() throws Exception {
        // Seeds the row directly into the list named "Watchlist", so the tab shows it without
        // going through search.
        WatchlistEntry entry = new WatchlistEntry();
        entry.symbol = "RELIANCE.NS";
        entry.name = "Reliance Industries";
        entry.watchlistName = "Watchlist";
        AppDatabase.getInstance(context).watchlistDao().insert(entry);
        HomeActivity home = invest();
        View row = firstRow(home, "RELIANCE.NS");
        // The row shows the rupee price. Dividing by the USDINR=X rate gives the USD price that
        // the dialog and the broker must use; for example, a row price of 2450 at a rate of 83
        // gives about 29.52.
        double usd = amount(row.findViewById(R.id.textPrice)) / TestSupport.marketPrice("USDINR=X");

        row.findViewById(R.id.btnBuy).performClick();
        // null, because no dialog was shown before this click.
        AlertDialog dialog = nextDialog(null);
        assertEquals(usd, amount(dialog.findViewById(R.id.price_info)), 0.02);
        EditText quantity = dialog.findViewById(R.id.edit_quantity);
        // Each bad quantity is paired with its toast. Empty, zero and non-numeric input are all
        // refused, and the dialog stays open so the user can correct it.
        String[][] refused = {{"", "Enter quantity"}, {"0", "Invalid quantity"}, {"x", "Invalid quantity"}};
        for (String[] bad : refused) {
            quantity.setText(bad[0]);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertEquals(bad[1], ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
        }
        quantity.setText("3");
        // A valid quantity fills the breakdown line in USD before the order is confirmed.
        assertTrue(((TextView) dialog.findViewById(R.id.trade_breakdown)).getText().toString().startsWith("Buy 3 x RELIANCE.NS @ $"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        // With no signed-in user, confirming is refused with this toast.
        assertEquals("No user logged in", ShadowToast.getTextOfLatestToast());

        // signIn returns the id the broker stores trades under. The email is random, so each run
        // gets a new account with no earlier trades, which is why exactly one trade is expected
        // below.
        int userId = TestSupport.signIn(UUID.randomUUID() + "@example.com");
        firstRow(home, "RELIANCE.NS").findViewById(R.id.btnBuy).performClick();
        // Passing the old dialog makes the wait skip it, since it may still be the latest dialog.
        dialog = nextDialog(dialog);
        ((EditText) dialog.findViewById(R.id.edit_quantity)).setText("3");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> "Trade executed: BUY 3 RELIANCE.NS".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        // Reads the broker's record back, checking the symbol, the quantity, and that the stored
        // price is the USD price rather than rupees.
        List<TradeEntity> trades = ApiClient.getApi().getTrades(userId).execute().body().trades;
        assertEquals(1, trades.size());
        assertEquals("RELIANCE.NS", trades.get(0).symbol);
        assertEquals(3, trades.get(0).quantity);
        assertEquals(usd, trades.get(0).price, 0.02);

        // Sell pressed before the USD price has come (the market is out of reach meanwhile)
        View sellRow = firstRow(home, "RELIANCE.NS");
        String market = System.getProperty("brokingapp.market.url");
        // The property is changed only around the click, so only the USD price fetch started when
        // this dialog opens fails; later requests, including those for the next dialog, reach the
        // market again.
        System.setProperty("brokingapp.market.url", "http://127.0.0.1:1/");
        sellRow.findViewById(R.id.btnSell).performClick();
        System.setProperty("brokingapp.market.url", market);
        // Taken straight from getLatestDialog without waiting, because the dialog opens at the
        // click even though its price never arrives.
        AlertDialog early = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) early.findViewById(R.id.edit_quantity)).setText("1");
        early.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        // showedToast searches every toast shown during the test, so a later toast cannot hide
        // this one.
        assertTrue(ShadowToast.showedToast("USD price not available yet"));

        firstRow(home, "RELIANCE.NS").findViewById(R.id.btnSell).performClick();
        AlertDialog sell = nextDialog(early);
        // A visible breakdown means the USD price has arrived, so confirming now succeeds, and the
        // broker then holds two trades for this user.
        TestSupport.waitFor(() -> sell.findViewById(R.id.trade_breakdown).getVisibility() == View.VISIBLE);
        ((EditText) sell.findViewById(R.id.edit_quantity)).setText("1");
        sell.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> "Trade executed: SELL 1 RELIANCE.NS".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, ApiClient.getApi().getTrades(userId).execute().body().trades.size());
    }

    @Test
    public void pricesLoadPastAStockAddedMeanwhileAndStopQuietlyOnceTheTabIsLeft() {
        // MSFT is seeded so that opening the tab starts a price refresh that includes it; the
        // server below answers MSFT only after 3 seconds, and with a 404, so that refresh stays in
        // flight.
        WatchlistEntry entry = new WatchlistEntry();
        entry.symbol = "MSFT";
        entry.name = "Microsoft";
        entry.watchlistName = "Watchlist";
        AppDatabase.getInstance(context).watchlistDao().insert(entry);
        // Saved so the finally block can point the app back at the usual market service.
        String standIn = System.getProperty("brokingapp.market.url");
        HttpServer own = MarketDataServer.start(0);
        own.createContext("/v8/finance/chart/MSFT", ex -> { // a slow answer keeps the refresh running
            try { Thread.sleep(3000); } catch (InterruptedException e) { }
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        System.setProperty("brokingapp.market.url", "http://127.0.0.1:" + own.getAddress().getPort() + "/");
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            HomeActivity home = invest();
            ((AutoCompleteTextView) home.findViewById(R.id.autoCompleteSearch)).setText("AAPL");
            TestSupport.waitFor(() -> home.findViewById(R.id.cardSearchResult).getVisibility() == View.VISIBLE);
            // AAPL is added while the MSFT refresh is still running. Prices must still finish
            // loading, which the refresh spinner stopping shows.
            home.findViewById(R.id.btnSearchWatchlist).performClick();
            assertEquals("Added to Watchlist", ShadowToast.getTextOfLatestToast());
            TestSupport.waitFor(() -> !((SwipeRefreshLayout) home.findViewById(R.id.swipeRefreshLayout)).isRefreshing());

            // A second activity opens on Invest and then moves to Home, leaving the tab while its
            // slow MSFT request may still be pending.
            HomeActivity left = invest();
            ((BottomNavigationView) left.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_home);
            // Waiting 4 seconds outlasts the 3-second MSFT delay, so the late answer comes after
            // the tab is left, and anything it throws on another thread ends up in crashes.
            long end = System.currentTimeMillis() + 4000;
            TestSupport.waitFor(() -> System.currentTimeMillis() > end);
            assertEquals(List.of(), crashes);
        } finally {
            // All three changes are undone even when an assertion fails, so later tests get the
            // usual handler and market URL.
            Thread.setDefaultUncaughtExceptionHandler(handler);
            own.stop(0);
            System.setProperty("brokingapp.market.url", standIn);
        }
    }
}
