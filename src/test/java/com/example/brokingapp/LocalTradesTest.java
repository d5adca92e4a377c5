/*
 * Tests three trade screens: TradeActivity stores orders in the Room database, MyTradesActivity
 * lists and narrows those rows, and BuySellBottomSheet checks quantity against the balance the
 * broker reports. Only the sheet test starts the services and signs in; the other two use
 * AppDatabase alone. Rows from earlier tests may still be in the database, so expected counts are
 * read back from it rather than fixed.
 */
package com.example.brokingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.brokingapp.activities.BuySellBottomSheet;
import com.example.brokingapp.activities.MyTradesActivity;
import com.example.brokingapp.activities.StockDetailActivity;
import com.example.brokingapp.activities.TradeActivity;
import com.example.brokingapp.database.AppDatabase;
import com.example.brokingapp.database.TradeEntity;
import com.example.brokingapp.models.InvestmentItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.UUID;

/** J16 My trades, J17 the trade ticket, J19 the buy/sell sheet. */
@RunWith(RobolectricTestRunner.class)
public class LocalTradesTest {
    /**
     * Resets singletons only; startStandIns is called by the one test that needs it.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.forgetSingletons();
    }

    /**
     * Opens the trade ticket with symbol, action and price extras, the price passed as a double.
     */
    private TradeActivity ticket(String symbol, String action, double price) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradeActivity.class)
                .putExtra("symbol", symbol).putExtra("action", action).putExtra("price", price);
        return Robolectric.buildActivity(TradeActivity.class, intent).setup().get();
    }

    /**
     * Types a quantity and presses Place Order; callers check the field's error or the database
     * afterwards.
     */
    private void order(TradeActivity activity, String quantity) {
        EditText qty = activity.findViewById(R.id.etQuantity);
        qty.setText(quantity);
        activity.findViewById(R.id.btnPlaceOrder).performClick();
    }

    @Test
    public void placeOrderStoresTheTradeAndEmptyQuantityIsFlagged() {
        TradeActivity activity = ticket("INFY.NS", "BUY", 12.5);
        // Empty and non-numeric quantities must each set an error on the field instead of storing
        // a trade.
        order(activity, "");
        assertNotNull(((EditText) activity.findViewById(R.id.etQuantity)).getError());
        order(activity, "abc");
        assertNotNull(((EditText) activity.findViewById(R.id.etQuantity)).getError());

        // 4 at 12.5 must store a total of 50.0. The last row returned by getAll is taken as the
        // newest.
        order(activity, "4");
        List<TradeEntity> trades = AppDatabase.getInstance(activity).tradeDao().getAll();
        TradeEntity last = trades.get(trades.size() - 1);
        assertEquals("INFY.NS", last.symbol);
        assertEquals("BUY", last.action);
        assertEquals(4, last.quantity);
        assertEquals(50.0, last.total, 1e-6);
        // The timestamp is stored as text in the form yyyy-MM-dd HH:mm:ss.
        assertTrue(last.timestamp.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void myTradesNarrowsByTextAndAction() {
        // Actions are given in mixed case here, unlike "BUY" above, and the "Sell" filter must
        // still match the MSFT trade.
        order(ticket("AAPL", "Buy", 100), "1");
        order(ticket("MSFT", "Sell", 200), "2");

        MyTradesActivity activity = Robolectric.buildActivity(MyTradesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        int all = list.getAdapter().getItemCount();
        // At least the two trades placed above; rows from earlier tests may add to this.
        assertTrue(all >= 2);

        ((EditText) activity.findViewById(R.id.searchInput)).setText("aap");
        // The search ignores case: "aap" must leave every row except the MSFT ones.
        assertEquals(all - countOf(activity, "MSFT"), list.getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.searchInput)).setText("");
        Spinner filter = activity.findViewById(R.id.filterSpinner);
        filter.setSelection(indexOf(filter, "Sell"));
        // Spinner selection callbacks are posted to the main looper, so the looper is idled before
        // counting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(countOf(activity, "MSFT"), list.getAdapter().getItemCount());
    }

    /**
     * Counts a symbol's rows straight from the database, giving the expected list size whatever
     * earlier tests left behind.
     */
    private int countOf(MyTradesActivity activity, String symbol) {
        int n = 0;
        for (TradeEntity t : AppDatabase.getInstance(activity).tradeDao().getAll()) {
            if (t.symbol.equals(symbol)) n++;
        }
        return n;
    }

    /**
     * Finds an entry by its text, so the test does not depend on the order of the filter's
     * entries; throws AssertionError when the text is absent.
     */
    private int indexOf(Spinner spinner, String value) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(value)) return i;
        }
        throw new AssertionError(value + " not in spinner");
    }

    @Test
    public void buySellSheetChecksTheServersBalanceAndQuantity() throws Exception {
        TestSupport.startStandIns();
        TestSupport.signIn(UUID.randomUUID() + "@example.com");
        ActivityController<StockDetailActivity> host = Robolectric.buildActivity(StockDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StockDetailActivity.class).putExtra("stockSymbol", "TCS.NS")).setup();
        InvestmentItem item = new InvestmentItem();
        item.setSymbol("TCS.NS");
        item.setName("Tata Consultancy Services");
        item.setCountry("India");
        item.setPrice(1000f);

        BuySellBottomSheet sheet = new BuySellBottomSheet(item, true);
        sheet.show(host.get().getSupportFragmentManager(), "sheet");
        shadowOf(Looper.getMainLooper()).idle();
        TextView available = sheet.getView().findViewById(R.id.textBalance);
        // The balance is fetched for the signed-in user, so the label fills in asynchronously.
        TestSupport.waitFor(() -> available.getText().toString().equals("Available: $100000.00 USD"));
        EditText qty = sheet.getView().findViewById(R.id.quantityInput);

        qty.setText("x");
        sheet.getView().findViewById(R.id.confirmBtn).performClick();
        assertEquals("Enter valid quantity", ShadowToast.getTextOfLatestToast());

        qty.setText("8400");
        sheet.getView().findViewById(R.id.confirmBtn).performClick();
        assertEquals("Insufficient balance", ShadowToast.getTextOfLatestToast());
        // A negative quantity is refused as invalid, not as over the balance.
        qty.setText("-5");
        sheet.getView().findViewById(R.id.confirmBtn).performClick();
        assertEquals("Enter valid quantity", ShadowToast.getTextOfLatestToast());

        qty.setText("8300");
        assertEquals("Total: $99600.00", ((TextView) sheet.getView().findViewById(R.id.textTotal)).getText().toString());
        sheet.getView().findViewById(R.id.confirmBtn).performClick();
        assertEquals("Bought 8300 of TCS.NS", ShadowToast.getTextOfLatestToast());

        // A rotation recreates the open sheet from its arguments.
        new BuySellBottomSheet(item, false).show(host.get().getSupportFragmentManager(), "sheet");
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys and rebuilds the activity. The fragment manager restores the sheet
        // under its tag, and the title shows it was rebuilt in sell mode with the item's name.
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        BuySellBottomSheet again = (BuySellBottomSheet) host.get().getSupportFragmentManager().findFragmentByTag("sheet");
        assertEquals("Sell Tata Consultancy Services", ((TextView) again.getView().findViewById(R.id.titleText)).getText().toString());
    }
}
