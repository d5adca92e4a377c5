/*
 * Checks that every layout inflates through its generated binding under Robolectric, and that the
 * layouts read with findViewById hold views of the expected classes and spinners that start with
 * the expected entries. Both tests share one inflater built in setUp, so every layout is inflated
 * against the same theme.
 */
package com.example.brokingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.brokingapp.databinding.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Inflates every layout through its binding (a missing or mistyped view throws in bind), and the
 * layouts that code reads with findViewById, in a context themed with Theme.Brokingapp.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {
    /**
     * Built again before each test and used by both tests and by inflate().
     */
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        // No AppCompat view factory here, so each tag inflates as written: a <Button> where a
        // binding wants a MaterialButton fails the cast.
        inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.Theme_Brokingapp));
    }

    @Test
    public void everyBindingInflates() {
        // A LinkedHashMap keeps insertion order, so failures are reported in the order written
        // here; each key is the binding class name without its "Binding" suffix, which is added
        // back in the failure text.
        Map<String, Function<LayoutInflater, ViewBinding>> all = new LinkedHashMap<>();
        all.put("ActivityChart", ActivityChartBinding::inflate);
        all.put("ActivityFullscreenChart", ActivityFullscreenChartBinding::inflate);
        all.put("ActivityFundamentals", ActivityFundamentalsBinding::inflate);
        all.put("ActivityFundamentalsList", ActivityFundamentalsListBinding::inflate);
        all.put("ActivityHome", ActivityHomeBinding::inflate);
        all.put("ActivityIndexStocks", ActivityIndexStocksBinding::inflate);
        all.put("ActivityInvestmentAdapter", ActivityInvestmentAdapterBinding::inflate);
        all.put("ActivityMain", ActivityMainBinding::inflate);
        all.put("ActivityUserProfile", ActivityUserProfileBinding::inflate);
        all.put("BottomsheetPayment", BottomsheetPaymentBinding::inflate);
        all.put("DialogBuySell", DialogBuySellBinding::inflate);
        all.put("DialogTrade", DialogTradeBinding::inflate);
        all.put("DialogTradeHelper", DialogTradeHelperBinding::inflate);
        all.put("FragmentAccount", FragmentAccountBinding::inflate);
        all.put("FragmentHome", FragmentHomeBinding::inflate);
        all.put("FragmentInvestment", FragmentInvestmentBinding::inflate);
        all.put("FragmentPortfolio", FragmentPortfolioBinding::inflate);
        all.put("FragmentTrades", FragmentTradesBinding::inflate);
        all.put("ItemAccountInfo", ItemAccountInfoBinding::inflate);
        all.put("ItemChat", ItemChatBinding::inflate);
        all.put("ItemCountry", ItemCountryBinding::inflate);
        all.put("ItemFundamentals", ItemFundamentalsBinding::inflate);
        all.put("ItemIndex", ItemIndexBinding::inflate);
        all.put("ItemInvestment", ItemInvestmentBinding::inflate);
        all.put("ItemPaymentMethod", ItemPaymentMethodBinding::inflate);
        all.put("ItemPortfolio", ItemPortfolioBinding::inflate);
        all.put("ItemStock", ItemStockBinding::inflate);
        all.put("ItemStockIndex", ItemStockIndexBinding::inflate);
        all.put("ItemTrade", ItemTradeBinding::inflate);
        all.put("Loginactivity", LoginactivityBinding::inflate);
        all.put("StockItemLayout", StockItemLayoutBinding::inflate);

        // Failures are collected instead of thrown, so one run reports every broken layout rather
        // than stopping at the first.
        List<String> failures = new ArrayList<>();
        for (Map.Entry<String, Function<LayoutInflater, ViewBinding>> e : all.entrySet()) {
            try {
                // Calls each binding's static inflate(LayoutInflater); bind throws when a view
                // with an id is missing or has a class the binding cannot cast to, and
                // assertNotNull catches a null root.
                assertNotNull(e.getValue().apply(inflater).getRoot());
            } catch (Throwable t) {
                failures.add(e.getKey() + "Binding: " + t);
            }
        }
        // The message is the failures joined by newlines, so a failing run prints one line per
        // layout.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void layoutsReadByFindViewByIdHoldTheirViews() {
        // activity_register must hold five EditText inputs, a country spinner and a Button.
        View v = inflate(R.layout.activity_register);
        for (int id : new int[] {R.id.UsernameInput, R.id.emailInput, R.id.passwordInput,
                R.id.phoneInput, R.id.edittext_nationality_proof}) {
            assertTrue(v.findViewById(id) instanceof EditText);
        }
        Spinner country = v.findViewById(R.id.spinner_country);
        // The spinner already has an adapter right after inflation, before any activity code runs,
        // and its first entry must be India.
        assertEquals("India", country.getAdapter().getItem(0).toString());
        assertTrue(v.findViewById(R.id.registerButton) instanceof Button);

        // activity_trade holds the three labels, the quantity field and the order button that
        // TradeActivity reads.
        v = inflate(R.layout.activity_trade);
        for (int id : new int[] {R.id.tvSymbol, R.id.tvPrice, R.id.tvAction}) {
            assertTrue(v.findViewById(id) instanceof TextView);
        }
        assertTrue(v.findViewById(R.id.etQuantity) instanceof EditText);
        assertTrue(v.findViewById(R.id.btnPlaceOrder) instanceof Button);

        v = inflate(R.layout.activity_setup_security);
        assertTrue(v.findViewById(R.id.pinInput) instanceof EditText);
        assertTrue(v.findViewById(R.id.savePinButton) instanceof Button);
        assertTrue(v.findViewById(R.id.setupBiometricButton) instanceof Button);

        v = inflate(R.layout.activity_stock_detail);
        assertTrue(v.findViewById(R.id.textStockSymbol) instanceof TextView);
        assertTrue(v.findViewById(R.id.textStockName) instanceof TextView);

        // filterSpinner must offer exactly three choices with "All" first; LocalTradesTest selects
        // "Sell" from it by text.
        v = inflate(R.layout.activity_my_trades);
        assertTrue(v.findViewById(R.id.recyclerView) instanceof RecyclerView);
        assertTrue(v.findViewById(R.id.searchInput) instanceof EditText);
        Spinner filter = v.findViewById(R.id.filterSpinner);
        assertEquals(3, filter.getAdapter().getCount());
        assertEquals("All", filter.getAdapter().getItem(0).toString());

        // The interval spinner must start at "1m"; MarketScreensTest picks another entry from it
        // by position.
        Spinner interval = inflate(R.layout.activity_chart).findViewById(R.id.spinnerInterval);
        assertEquals("1m", interval.getAdapter().getItem(0).toString());

        // No view is checked in activity_portfolio_adapter; the test only requires that it
        // inflates without throwing.
        assertNotNull(inflate(R.layout.activity_portfolio_adapter));
    }

    /**
     * With a null parent and attachToRoot false, the layout's own root view is returned, attached
     * to nothing.
     */
    private View inflate(int layout) {
        return inflater.inflate(layout, null, false);
    }
}
