/*
 * Robolectric tests of the portfolio, trades and account tabs as hosted by HomeActivity. setUp
 * resets through TestSupport and builds a fresh HomeActivity for every test. Data is seeded by
 * calling ApiClient synchronously with execute(). The tests then switch tabs, lay out the
 * RecyclerViews to read their rows, and check toasts, dialogs, exported files and started intents.
 * tab waits for the switch to settle, whereas tabNow only completes the fragment swap. tabNow lets
 * a test leave a tab while its request is still out, and then check what the late answer does.
 */
package com.example.brokingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.brokingapp.activities.HomeActivity;
import com.example.brokingapp.activities.LoginActivity;
import com.example.brokingapp.database.TradeEntity;
import com.example.brokingapp.network.ApiClient;
import com.example.brokingapp.network.ApiInterface;
import com.example.brokingapp.network.TradeRequest;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** J10 portfolio, J11 trades, J12 account: the tabs as HomeActivity hosts them, against the broker stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Rebuilt in setUp, so no tab state carries over between tests.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestSupport.forgetSingletons();
        TestSupport.startStandIns();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Selects a bottom-navigation item, then settles so the fragment's loading has time to finish.
     */
    private void tab(int item) {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        TestSupport.settle();
    }

    /** Switches tabs at once, before any answer still out comes in. */
    private void tabNow(int item) {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        // Completes only the fragment transaction, without settling, so answers to requests the
        // old tab sent still arrive after it is gone.
        home.getSupportFragmentManager().executePendingTransactions();
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Places a market BUY synchronously, naming the company as the symbol plus " Inc", and fails
     * the test right away if the trade is not reported successful.
     */
    private static void buy(int user, String symbol, float price, int qty) throws Exception {
        assertTrue(ApiClient.getApi().executeTrade(new TradeRequest(user, symbol, symbol + " Inc", "BUY", price, qty, "market")).execute().body().isSuccess());
    }

    /**
     * Reads the balance from the server's user record rather than from the screen.
     */
    private static double balance(int user) throws Exception {
        return ApiClient.getApi().getUserById(user).execute().body().getUser().getBalance();
    }

    /** The shown rows of a list, laid out. */
    private List<View> rows(int listId) {
        // The list creates no children until it is measured and laid out. The 20000-pixel exact
        // height is enough to fit every row of these small data sets. The count check then fails
        // if any adapter item was left without a child view.
        RecyclerView list = home.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        assertEquals(list.getAdapter().getItemCount(), rows.size());
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Casts the latest dialog to the androidx AlertDialog; any other dialog type throws
     * ClassCastException.
     */
    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static EditText withdrawAmount() {
        // Collects the text views of the latest dialog's window and takes the first EditText;
        // get() throws if the dialog has none.
        return (EditText) TestSupport.texts(latestDialog().getWindow().getDecorView(), new ArrayList<>()).stream()
                .filter(t -> t instanceof EditText).findFirst().get();
    }

    @Test
    public void portfolioShowsHoldingsInTheirCurrencyWithUsdTotalsAndCsv() throws Exception {
        tab(R.id.nav_portfolio);
        // Before anyone is signed in, opening the portfolio shows "User not logged in".
        assertEquals("User not logged in", ShadowToast.getTextOfLatestToast());

        // Bought in USD at the market's price, as the Invest tab buys.
        int user = TestSupport.signIn(UUID.randomUUID() + "@example.com");
        // The rate is INR per USD. HDFCBANK.NS is quoted in INR, so dividing by the rate gives
        // USD, which is then rounded to cents. For example, 1650 / 83 = 19.8795, times 100 is
        // 1987.95, which rounds to 1988, giving 19.88.
        double rate = TestSupport.marketPrice("USDINR=X");
        float hdfcUsd = Math.round(TestSupport.marketPrice("HDFCBANK.NS") / rate * 100) / 100f;
        float jpmUsd = Math.round(TestSupport.marketPrice("JPM") * 100) / 100f;
        buy(user, "HDFCBANK.NS", hdfcUsd, 4);
        buy(user, "JPM", jpmUsd, 1);
        tab(R.id.nav_portfolio);

        // Two holdings, listed in the order they were bought.
        List<View> rows = rows(R.id.recyclerViewPortfolio);
        assertEquals(2, rows.size());
        assertEquals("HDFCBANK.NS", text(rows.get(0), R.id.txtSymbol));
        assertEquals("Qty: 4", text(rows.get(0), R.id.txtQty));
        // Captures the rupee value, with grouping commas, and the rate. The rate is checked within
        // 0.5% and the rupee value within 2%, which allows for prices moving between the test's
        // calls and the tab's.
        Matcher current = Pattern.compile("Current: ₹([\\d,.]+) \\(1 USD = ([\\d.]+) INR\\)").matcher(text(rows.get(0), R.id.txtCurrentPrice));
        assertTrue(current.matches());
        assertEquals(rate, Double.parseDouble(current.group(2)), rate * 0.005);
        assertEquals(hdfcUsd * rate, Double.parseDouble(current.group(1).replace(",", "")), hdfcUsd * rate * 0.02);
        // A USD-listed holding shows a rate of 1.00 USD.
        assertTrue(text(rows.get(1), R.id.txtCurrentPrice).endsWith("(1 USD = 1.00 USD)"));
        // For example, 4 × 19.88 + 150.25 = 229.77, shown as "Invested: $229.77". Locale.US keeps
        // the decimal point a dot.
        double cost = 4 * hdfcUsd + jpmUsd;
        assertEquals(String.format(Locale.US, "Invested: $%.2f", cost), text(R.id.txtInvestedValue));
        assertEquals(cost, Double.parseDouble(text(R.id.txtCurrentMarketValue).substring("Market: $".length())), cost * 0.02);

        // The sell dialog offers the holding's price in USD, within 2% of the buy price.
        rows.get(0).findViewById(R.id.btnSell).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        String offered = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.price_info)).getText().toString();
        assertEquals(hdfcUsd, Double.parseDouble(offered.substring("USD Price: $".length())), hdfcUsd * 0.02);

        // The export writes portfolio.csv to the app's external Documents directory: a header plus
        // one line per holding, each with five comma-separated fields. On the JPM line, the fourth
        // and fifth fields must agree within 2%.
        home.findViewById(R.id.btnExportCSV).performClick();
        File csv = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "portfolio.csv");
        List<String> lines = Files.readAllLines(csv.toPath());
        assertEquals(3, lines.size());
        for (String line : lines) assertEquals(line, 5, line.split(",").length);
        assertTrue(lines.get(1).startsWith("HDFCBANK.NS,HDFCBANK.NS Inc,4,"));
        String[] jpm = lines.get(2).split(",");
        assertEquals(Double.parseDouble(jpm[3]), Double.parseDouble(jpm[4]), jpmUsd * 0.02);

        // Selling and leaving the tab before the answer: the answer is still shown.
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_quantity)).setText("1");
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The sell of one share is confirmed and the tab left at once. The wait then proves that
        // the trade toast is still shown after the portfolio fragment has been replaced.
        tabNow(R.id.nav_home);
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast().equals("Trade executed: SELL 1 HDFCBANK.NS"));
    }

    @Test
    public void tradesListExitMovesToClosedAndExportShares() throws Exception {
        // signIn returns the id of the signed-in user, used for the direct API calls.
        int user = TestSupport.signIn(UUID.randomUUID() + "@example.com");
        tab(R.id.nav_trades);
        home.findViewById(R.id.btnExportCSV).performClick();
        // Exporting an empty list shows a toast.
        assertEquals("No trades to export", ShadowToast.getTextOfLatestToast());

        // A company name containing a comma, so the export below must quote that field.
        assertTrue(ApiClient.getApi().executeTrade(new TradeRequest(user, "AAPL", "Apple, Inc.", "BUY", 100f, 2, "market")).execute().body().isSuccess());
        buy(user, "MSFT", 50f, 1);
        tab(R.id.nav_trades);
        List<View> rows = rows(R.id.recyclerViewTrades);
        assertEquals(2, rows.size());
        // Row order is not fixed, so the MSFT row is picked by its symbol.
        View msft = text(rows.get(0), R.id.textSymbol).equals("MSFT") ? rows.get(0) : rows.get(1);
        msft.findViewById(R.id.btnExitTrade).performClick();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Trade exited"));

        // The starting balance of 100000 minus 2 × 100 for AAPL. Exiting MSFT returned exactly the
        // 50 its purchase cost, to within 1e-6.
        assertEquals(100_000 - 200, balance(user), 1e-6);
        // Each trade is marked exited exactly when it is the MSFT one.
        for (TradeEntity t : ApiClient.getApi().getTrades(user).execute().body().trades) assertEquals(t.symbol.equals("MSFT"), t.isExited);
        // The default list then keeps only the trade still open.
        assertEquals(1, rows(R.id.recyclerViewTrades).size());

        Spinner filter = home.findViewById(R.id.spinnerFilter);
        // Position 4 of the filter is "Closed", as the next assertion checks.
        filter.setSelection(4);
        TestSupport.settle();
        assertEquals("Closed", filter.getSelectedItem().toString());
        rows = rows(R.id.recyclerViewTrades);
        assertEquals(1, rows.size());
        assertEquals("MSFT", text(rows.get(0), R.id.textSymbol));
        // Closed rows hide their exit button.
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.btnExitTrade).getVisibility());

        home.findViewById(R.id.btnExportCSV).performClick();
        // The export opens a chooser wrapping a share intent whose stream is a content URI from
        // the app's file provider.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.example.brokingapp.fileprovider", uri.getAuthority());
        File[] exports = new File(context.getExternalFilesDir(null), "BrokingApp/Exports").listFiles();
        // Taking the first line after the header, the company name with a comma is wrapped in
        // double quotes.
        assertTrue(Files.readAllLines(exports[0].toPath()).get(1).startsWith("AAPL,\"Apple, Inc.\",BUY,"));

        // A custom range of today alone lists today's open trade.
        filter.setSelection(5);
        TestSupport.settle();
        // Position 5 opens a date picker. Each pass confirms the latest picker with its preset
        // date, and the second picker appears only after the first is accepted.
        for (int i = 0; i < 2; i++) {
            ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestSupport.settle();
        }
        rows = rows(R.id.recyclerViewTrades);
        assertEquals(1, rows.size());

        // Exiting it and leaving the tab before the answer; back on the tab, Closed lists both.
        rows.get(0).findViewById(R.id.btnExitTrade).performClick();
        // The exit is clicked and the tab left before its answer. After returning to the Closed
        // filter, two rows show that the exit went through anyway.
        tabNow(R.id.nav_home);
        TestSupport.settle();
        tab(R.id.nav_trades);
        ((Spinner) home.findViewById(R.id.spinnerFilter)).setSelection(4);
        TestSupport.settle();
        assertEquals(2, rows(R.id.recyclerViewTrades).size());
    }

    @Test
    public void tradeEndpointsBuildTheirRequests() {
        // request() builds the call without sending it, so only its method and URL are checked.
        assertEquals("POST", ApiClient.getApi().exitTrades(new ArrayList<>()).request().method());
        // A separate Retrofit instance on the broker URL, used for the getTrades and placeTrade
        // calls. The query is built from the parameters in order.
        ApiInterface trades = new Retrofit.Builder().baseUrl(ApiClient.brokerUrl())
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiInterface.class);
        assertEquals("clientId=7&status=open", trades.getTrades("7", "open").request().url().query());
        assertEquals("POST", trades.placeTrade(new TradeRequest(7, "AAPL", "Apple", "BUY", 100f, 1, "market")).request().method());
    }

    @Test
    public void accountShowsProfileWithdrawsAddsFundsAndLogsOut() throws Exception {
        String email = UUID.randomUUID() + "@example.com";
        int user = TestSupport.signIn(email);
        // Leaving the tab while its profile request fails shows nothing.
        String broker = System.getProperty("brokingapp.broker.url");
        // The broker address points at a closed port only while the account tab is entered, so its
        // profile request fails. Restoring the address at once lets later requests reach the
        // server. Leaving at once means the failure arrives after the fragment is gone.
        System.setProperty("brokingapp.broker.url", "http://127.0.0.1:1/");
        tabNow(R.id.nav_account);
        System.setProperty("brokingapp.broker.url", broker);
        tabNow(R.id.nav_home);
        TestSupport.settle();
        tab(R.id.nav_account);
        assertEquals("Test User", text(R.id.tvName));
        assertEquals(email, text(R.id.tvEmail));
        assertEquals("555-0100", text(R.id.tvPhone));
        assertEquals("India", text(R.id.tvCountry));
        // A new account starts with 100000, shown with two decimals.
        assertEquals("Balance: $100000.00", text(R.id.tvBalance));
        assertEquals("MTF Margin: $0.0", text(R.id.tvmtfmargin));
        assertEquals("Pledged: $0.0", text(R.id.tvpledgedamount));
        assertEquals("Plan: Basic", text(R.id.tvsubscriptionplan));

        home.findViewById(R.id.btnwithdrawfunds).performClick();
        // 100000 − 250.5 = 99749.5, shown as "$99749.50".
        withdrawAmount().setText("250.5");
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> text(R.id.tvBalance).equals("Balance: $99749.50"));
        assertEquals("Withdrawal of 250.5 successful", ShadowToast.getTextOfLatestToast());

        // Confirming with an empty amount shows no toast at all. "." fails to parse and shows
        // exactly one "Invalid amount" toast, and the server balance stays at 99749.5.
        int toasts = ShadowToast.shownToastCount();
        home.findViewById(R.id.btnwithdrawfunds).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        home.findViewById(R.id.btnwithdrawfunds).performClick();
        withdrawAmount().setText(".");
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        assertEquals("Invalid amount", ShadowToast.getTextOfLatestToast());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(99749.5, balance(user), 1e-6);

        home.findViewById(R.id.btnaddfunds).performClick();
        // Position 1 of the add-funds list starts a VIEW intent with a upi URI. Position 0 starts
        // the Razorpay checkout activity.
        latestDialog().getListView().performItemClick(null, 1, 1);
        TestSupport.settle();
        Intent upi = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, upi.getAction());
        assertEquals("upi", upi.getData().getScheme());
        home.findViewById(R.id.btnaddfunds).performClick();
        latestDialog().getListView().performItemClick(null, 0, 0);
        TestSupport.settle();
        assertEquals("com.razorpay.CheckoutActivity", shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Logging out removes user_id from the session preferences, starts LoginActivity and
        // finishes HomeActivity.
        home.findViewById(R.id.btnLogout).performClick();
        assertFalse(context.getSharedPreferences("user_session", Context.MODE_PRIVATE).contains("user_id"));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
