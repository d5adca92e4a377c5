/*
 * Shows the stocks of one market index chosen by the caller, fills in their live prices, and lets
 * the user add them to watchlists or place buy and sell trades. onCreate reads the index symbol
 * from the launching intent, builds a fixed constituent list with getIndexConstituents, hands that
 * same list to a StockAdapter and then starts fetchLivePrices, whose background callbacks
 * overwrite each stock's price and refresh the adapter. A BUY or SELL tap opens showTradeDialog,
 * which converts the local price to USD through CurrencyConverter before it enables the quantity
 * preview and submission. Only after that can performTrade post a TradeRequest through ApiService.
 * The exchange suffix of each symbol sets both the currency stored on the stock and the currency
 * pair used for conversion, so the two suffix tables must stay in step.
 */
package com.example.brokingapp.activities;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.brokingapp.R;
import com.example.brokingapp.adapters.StockAdapter;
import com.example.brokingapp.models.ApiResponse;
import com.example.brokingapp.models.InvestmentItem;
import com.example.brokingapp.models.StockModel;
import com.example.brokingapp.network.ApiClient;
import com.example.brokingapp.network.ApiService;
import com.example.brokingapp.network.CurrencyConverter;
import com.example.brokingapp.network.SharedPrefManager;
import com.example.brokingapp.network.TradeRequest;
import com.example.brokingapp.utils.WatchlistManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * None of the fields are written to savedInstanceState, so when the activity is recreated,
 * onCreate rebuilds the list from the intent and requests every price again.
 */
public class IndexStocksActivity extends AppCompatActivity {

    private RecyclerView stocksRecycler;
    private StockAdapter stockAdapter;
    /**
     * The single list instance shared with stockAdapter and with the price-fetch callbacks.
     * onCreate refills it in place with clear and addAll rather than reassigning it, so the
     * reference handed to the adapter stays the one that gets updated.
     */
    private List<StockModel> stockList = new ArrayList<>();
    /**
     * Set in onCreate from ApiClient.getApi(). performTrade can only be reached from a dialog
     * opened after onCreate, so the field is always set when a trade is sent.
     */
    private ApiService apiService;
    /**
     * Read from the "user" preferences in onCreate, with -1 when no id is stored. performTrade
     * reads its own id from SharedPrefManager rather than this field.
     */
    private int userId;
    /**
     * One converter shared by every trade dialog opened on this screen; each dialog passes its own
     * callback.
     */
    private CurrencyConverter currencyConverter = new CurrencyConverter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_stocks);

        SharedPreferences prefs = getSharedPreferences("user", MODE_PRIVATE);
        // -1 is the value returned when the "userId" key is absent.
        userId = prefs.getInt("userId", -1);

        stocksRecycler = findViewById(R.id.stocksRecycler);
        stocksRecycler.setLayoutManager(new LinearLayoutManager(this));

        // The adapter gets two listeners. Trade taps open the trade dialog and also add the stock
        // to the default watchlist, while watchlist requests go through the picker in
        // showWatchlistSelectionDialog.
        stockAdapter = new StockAdapter(this, stockList,
                new StockAdapter.TradeClickListener() {
                    @Override
                    public void onTradeClick(StockModel stock, String action) {
                        // BUY / SELL dialog
                        showTradeDialog(action, stock);

                        // Auto-add to Watchlist
                        InvestmentItem item = convertToInvestmentItem(stock);
                        // This runs on every BUY/SELL tap, as soon as the dialog opens, so the
                        // stock lands in "Watchlist" even if the trade is cancelled. Unlike
                        // showWatchlistSelectionDialog, no isInWatchlistAsync check is made first.
                        WatchlistManager.getInstance(IndexStocksActivity.this)
                                .addStock("Watchlist", item);

                        // The toast uses the symbol taken from the stock at tap time. It is shown
                        // straight after addStock is called, without waiting for any result from
                        // WatchlistManager.
                        Toast.makeText(IndexStocksActivity.this,
                                item.getSymbol() + " added to Watchlist",
                                Toast.LENGTH_SHORT).show();
                    }
                },
                new StockAdapter.OnWatchlistActionListener() {
                    @Override
                    public void onRequestAddToWatchlist(InvestmentItem item) {
                        // The item arrives from the adapter already as an InvestmentItem, so no
                        // conversion happens here.
                        showWatchlistSelectionDialog(item);
                    }
                }
        );

        stocksRecycler.setAdapter(stockAdapter);

        // Must run before any trade can be sent, because performTrade calls apiService directly.
        apiService = ApiClient.getApi();

        // Get index data from intent
        String indexSymbol = getIntent().getStringExtra("symbol");
        // getStringExtra yields null when an extra is missing. The symbol goes straight to
        // getIndexConstituents, which calls equals on it, so the launching intent must carry
        // "symbol". The name extra is used only for the title.
        String indexName = getIntent().getStringExtra("name");
        setTitle(indexName + " Stocks");

        // Clearing first drops any earlier rows. addAll keeps the same list object the adapter was
        // built with.
        stockList.clear();
        stockList.addAll(getIndexConstituents(indexSymbol));
        // Rows first appear with whatever price a new StockModel holds, until the fetches below
        // return.
        stockAdapter.notifyDataSetChanged();

        // Starts one asynchronous request per stock; this call returns before any price arrives.
        fetchLivePrices(stockList);
    }

    // Lets the user pick a watchlist to add the item to
    private void showWatchlistSelectionDialog(InvestmentItem item) {
        // Loads the watchlist names asynchronously and builds the dialog inside the callback, so
        // the picker only appears once the names are known. With an empty array the user gets a
        // toast and no dialog.
        WatchlistManager.getInstance(this).getWatchlistNamesAsync(watchlistNames -> {
            if (watchlistNames.length == 0) {
                Toast.makeText(IndexStocksActivity.this,
                        "No watchlists found", Toast.LENGTH_SHORT).show();
                return;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(IndexStocksActivity.this);
            builder.setTitle("Select Watchlist");

            // setItems passes the tapped row index as which, so watchlistNames[which] is the
            // chosen name. Picking a row closes the dialog.
            builder.setItems(watchlistNames, (dialog, which) -> {
                String selectedWatchlist = watchlistNames[which];

                // Adds the item only when isInWatchlistAsync reports false. When it reports true,
                // nothing is added and the user is told the item is already there.
                WatchlistManager.getInstance(IndexStocksActivity.this)
                        .isInWatchlistAsync(selectedWatchlist, item, exists -> {
                            if (!exists) {
                                WatchlistManager.getInstance(IndexStocksActivity.this)
                                        .addStock(selectedWatchlist, item);
                                Toast.makeText(IndexStocksActivity.this,
                                        item.getSymbol() + " added to " + selectedWatchlist,
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(IndexStocksActivity.this,
                                        "Already in " + selectedWatchlist,
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
            });

            // Cancel has no listener, so tapping it only closes the dialog.
            builder.setNegativeButton("Cancel", null);
            builder.show();
        });
    }

    /**
     * Copies the fields a watchlist entry needs from a StockModel. The price is the one on the
     * stock at call time, so a tap before the live fetch returns copies the initial price. The
     * double is narrowed to float, so 1234.5678901 becomes about 1234.5679.
     */
    private InvestmentItem convertToInvestmentItem(StockModel stock) {
        InvestmentItem item = new InvestmentItem();
        item.setSymbol(stock.getSymbol());
        item.setName(stock.getName());
        item.setPrice((float) stock.getPrice());
        // A null country falls back to "USA", and a non-null one is kept as is.
        // getIndexConstituents never sets a country, so the value here comes from StockModel
        // itself.
        item.setCountry(stock.getCountry() != null ? stock.getCountry() : "USA");
        // Copied unchanged. For stocks on this screen it was set by the suffix loop in
        // getIndexConstituents.
        item.setCurrency(stock.getCurrency());
        return item;
    }

    /**
     * Builds one chart URL per stock from ApiClient.marketUrl() and enqueues every request at once
     * on one OkHttpClient. They are queued on OkHttp's dispatcher and can finish in any order.
     * Each callback writes only to the stock captured from its own loop iteration, so results
     * cannot land on the wrong row.
     */
    private void fetchLivePrices(List<StockModel> stockList) {
        // A new client is created for each call of this method, and all requests from that call
        // share it.
        OkHttpClient client = new OkHttpClient();

        for (StockModel stock : stockList) {
            // For symbol "ABC.NS" the request path is marketUrl() followed by
            // "v8/finance/chart/ABC.NS?interval=1d&range=1d".
            String url = ApiClient.marketUrl() + "v8/finance/chart/" + stock.getSymbol() + "?interval=1d&range=1d";

            Request request = new Request.Builder().url(url).build();

            // enqueue returns at once. OkHttp runs the callbacks on one of its worker threads, not
            // the UI thread.
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(@NonNull okhttp3.Call call, @NonNull IOException e) {
                    // A network failure is only logged. The stock keeps its previous price and its
                    // row is not refreshed.
                    Log.e("PriceFetch", "Failed for: " + stock.getSymbol(), e);
                }

                @Override
                public void onResponse(@NonNull okhttp3.Call call, @NonNull okhttp3.Response response) throws IOException {
                    if (response.isSuccessful() && response.body() != null) {
                        try {
                            // Reads the whole body into a string, which also closes the response
                            // body.
                            String json = response.body().string();
                            JSONObject jsonObject = new JSONObject(json);
                            // Walks chart.result[0].meta.regularMarketPrice. A missing key, an
                            // empty result array or a non-numeric price throws JSONException,
                            // which the catch below logs.
                            double price = jsonObject.getJSONObject("chart")
                                    .getJSONArray("result")
                                    .getJSONObject(0)
                                    .getJSONObject("meta")
                                    .getDouble("regularMarketPrice");

                            // The model is updated on the worker thread; only the adapter refresh
                            // is posted to the UI thread.
                            stock.setPrice(price);
                            // RecyclerView changes must happen on the main thread, so the refresh
                            // goes through runOnUiThread. Each successful stock triggers its own
                            // full refresh, so a list of 50 stocks can redraw up to 50 times as
                            // prices arrive.
                            runOnUiThread(() -> stockAdapter.notifyDataSetChanged());

                        } catch (Exception e) {
                            // Catching Exception covers parse errors and a bad body alike. The
                            // stock's price stays unchanged.
                            Log.e("PriceParse", "Error parsing JSON for: " + stock.getSymbol(), e);
                        }
                    } else {
                        // For a non-2xx reply or a missing body, the success path that reads and
                        // closes the body is skipped, so the response is closed explicitly here.
                        Log.w("PriceFetch", "Unsuccessful response for: " + stock.getSymbol());
                        response.close();
                    }
                }
            });
        }
    }

    // BUY / SELL dialog with USD conversion + fee calculation
    private void showTradeDialog(String action, StockModel stock) {
        // Builds the dialog and shows it at once with a placeholder price, then asks
        // CurrencyConverter for the USD price. Only the success callback wires the quantity
        // preview and the positive button, so until then the dialog cannot submit a trade.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // For action "buy" the title starts with "BUY: ", followed by the name and the symbol in
        // brackets.
        builder.setTitle(action.toUpperCase() + ": " + stock.getName() + " (" + stock.getSymbol() + ")");

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // setPadding takes raw pixels, not dp, so these margins look smaller on denser screens.
        layout.setPadding(50, 40, 50, 10);

        Spinner tradeTypeSpinner = new Spinner(this);
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, new String[]{"Market", "Intraday", "FNO"});
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tradeTypeSpinner.setAdapter(typeAdapter);
        layout.addView(tradeTypeSpinner);

        TextView priceText = new TextView(this);
        priceText.setText("Fetching USD price...");
        layout.addView(priceText);

        EditText quantityInput = new EditText(this);
        quantityInput.setHint("Enter quantity");
        // TYPE_CLASS_NUMBER limits the keyboard to digits. The parsing below still handles values
        // too large for an int.
        quantityInput.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        layout.addView(quantityInput);

        TextView costBreakdown = new TextView(this);
        // Kept hidden until a USD price is known, so no cost is shown before conversion.
        costBreakdown.setVisibility(View.GONE);
        layout.addView(costBreakdown);

        builder.setView(layout);
        builder.setNegativeButton("Cancel", null);
        // The positive button gets a null listener here. Until the listener below replaces it,
        // tapping the button just closes the dialog, as Cancel does.
        builder.setPositiveButton(action, null);

        AlertDialog dialog = builder.create();
        // getButton only returns the dialog's buttons after show(). That is why the dialog is
        // shown before the conversion callback replaces the positive button's listener.
        dialog.show();

        // The pair is picked from the same exchange suffixes that set the currency in
        // getIndexConstituents.
        String currencyPair = getCurrencyPairFromSymbol(stock.getSymbol());
        // stock.getPrice() is read now, so the conversion starts from the live price only if the
        // fetch for this stock has already landed.
        currencyConverter.convertToUSD(currencyPair, stock.getPrice(), new CurrencyConverter.CurrencyCallback() {
            @Override
            public void onSuccess(Double usdPrice) {
                // The thread the converter calls back on is not relied on; every view change is
                // posted to the UI thread.
                runOnUiThread(() -> {
                    // Locale.US keeps a period as the decimal mark, so 12.3456 shows as $12.35.
                    priceText.setText("Price in USD: $" + String.format(Locale.US, "%.2f", usdPrice));
                    costBreakdown.setVisibility(View.VISIBLE);

                    // The watcher is attached only after conversion succeeds. Digits typed before
                    // that produce no breakdown until the next edit.
                    quantityInput.addTextChangedListener(new TextWatcher() {
                        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

                        @Override
                        public void afterTextChanged(Editable s) {
                            String qtyStr = s.toString().trim();
                            if (!qtyStr.isEmpty()) {
                                try {
                                    // parseInt throws for values beyond Integer.MAX_VALUE, such as
                                    // ten nines. That lands in the catch and shows "Invalid
                                    // quantity".
                                    int quantity = Integer.parseInt(qtyStr);
                                    if (quantity > 0) {
                                        // Preview arithmetic with usdPrice 150.00 and quantity 10:
                                        // value 1500.00, charge 1500 x 0.0001 = 0.15, brokerage
                                        // 0.25, total 1500.40. This preview does not read the
                                        // selected trade type.
                                        double tradeValue = usdPrice * quantity;
                                        double tradeCharge = tradeValue * 0.0001;
                                        double brokerage = 0.25;
                                        double totalCost = tradeValue + tradeCharge + brokerage;

                                        costBreakdown.setText(
                                                String.format(Locale.US,
                                                        "Trade Value: $%.2f\nCharge (0.01%%): $%.4f\nBrokerage: $%.2f\nTotal Cost: $%.2f",
                                                        tradeValue, tradeCharge, brokerage, totalCost));
                                    } else {
                                        // Zero is rejected the same way as input that cannot be
                                        // parsed.
                                        costBreakdown.setText("Invalid quantity");
                                    }
                                } catch (NumberFormatException e) {
                                    costBreakdown.setText("Invalid quantity");
                                }
                            } else {
                                // An emptied field clears the breakdown instead of showing an
                                // error.
                                costBreakdown.setText("");
                            }
                        }
                    });

                    // Replacing the button's listener stops the dialog closing on click. Invalid
                    // input leaves the dialog open with a toast, and only a valid submit calls
                    // dismiss.
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                        // The checks are repeated here because the button can be tapped without
                        // the watcher having seen any text.
                        String qtyStr = quantityInput.getText().toString().trim();
                        if (qtyStr.isEmpty()) {
                            Toast.makeText(IndexStocksActivity.this, "Enter quantity", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        int quantity;
                        try {
                            quantity = Integer.parseInt(qtyStr);
                        } catch (NumberFormatException e) {
                            Toast.makeText(IndexStocksActivity.this, "Invalid quantity", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Rejects 0 before any trade is attempted.
                        if (quantity <= 0) {
                            Toast.makeText(IndexStocksActivity.this, "Invalid quantity", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // getSelectedItem returns the visible label, and lowercasing turns
                        // "Intraday" into "intraday".
                        String selectedType = tradeTypeSpinner.getSelectedItem().toString().toLowerCase();
                        // usdPrice is the converted value captured by this callback, not the
                        // stock's current local price.
                        performTrade(stock, quantity, action, usdPrice, selectedType);
                        // Closed as soon as performTrade has started the request. The server's
                        // reply arrives later as a toast.
                        dialog.dismiss();
                    });
                });
            }

            @Override
            public void onError(String error) {
                // On failure the dialog stays open with its placeholder text, and its positive
                // button still only closes it.
                runOnUiThread(() -> Toast.makeText(IndexStocksActivity.this,
                        "Conversion failed: " + error, Toast.LENGTH_SHORT).show());
            }
        });
    }

    /**
     * Computes a cost summary, shows it to the user and sends the trade to the server. The request
     * carries the unit price and quantity but none of the totals computed here.
     */
    private void performTrade(StockModel stock, int quantity, String action, double usdPrice, String tradeType) {
        SharedPrefManager prefManager = SharedPrefManager.getInstance(this);
        // The id comes from SharedPrefManager, not the userId field set in onCreate. -1 means no
        // logged-in user and stops here before any request.
        int userId = prefManager.getUserId();

        if (userId == -1) {
            Toast.makeText(this, "No user logged in", Toast.LENGTH_SHORT).show();
            return;
        }

        // Example with usdPrice 150.00 and quantity 10 as intraday: value 1500.00 becomes 4500.00,
        // charge 0.45, brokerage 0.25, total 4500.70. For any other type the total is 1500.40.
        double tradeValue = usdPrice * quantity;
        if (tradeType.equalsIgnoreCase("intraday")) {
            tradeValue *= 3.0; // Intraday trades count at three times their value
        }

        double tradeCharge = tradeValue * 0.0001;
        double brokerage = 0.25;
        double totalCost = tradeValue + tradeCharge + brokerage;

        // This toast appears before the server answers, so it is shown even when the trade later
        // fails.
        Toast.makeText(this,
                String.format(Locale.US,
                        "%s %d x %s @ $%.2f\nType: %s\nTotal Cost: $%.2f\n(Charges: $%.4f + $%.2f)",
                        action.toUpperCase(),
                        quantity,
                        stock.getSymbol(),
                        usdPrice,
                        tradeType,
                        totalCost,
                        tradeCharge,
                        brokerage),
                Toast.LENGTH_LONG).show();

        // usdPrice is narrowed to float for the request. The action and the lowercased trade type
        // are passed as given.
        TradeRequest request = new TradeRequest(
                userId,
                stock.getSymbol(),
                stock.getName(),
                action,
                (float) usdPrice,
                quantity,
                tradeType
        );

        // On Android, Retrofit delivers these callbacks on the main thread, so the toasts are
        // shown directly without runOnUiThread.
        apiService.executeTrade(request).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The text shown comes from the server's response body.
                    Toast.makeText(IndexStocksActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // A non-2xx status or an empty body ends here, with no detail from the server.
                    Toast.makeText(IndexStocksActivity.this, "Trade failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // Reached when no response could be read, for example on a network error.
                Toast.makeText(IndexStocksActivity.this, "Trade error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Maps an exchange suffix to the currency pair string handed to CurrencyConverter, checking
     * the same suffixes in the same order as the currency loop in getIndexConstituents. A symbol
     * with none of them, including one with another dot such as "XYZ.B", gets the default pair.
     * endsWith(".T") does not match "1234.TW", so the .TW case further down is still reached.
     */
    private String getCurrencyPairFromSymbol(String symbol) {
        if (symbol.endsWith(".NS") || symbol.endsWith(".BO")) return "USDINR=X";
        if (symbol.endsWith(".T")) return "USDJPY=X";
        if (symbol.endsWith(".SZ") || symbol.endsWith(".SS")) return "USDCNY=X";
        if (symbol.endsWith(".L")) return "USDGBP=X";
        if (symbol.endsWith(".MI")) return "USDEUR=X";
        if (symbol.endsWith(".SA")) return "USDBRL=X";
        if (symbol.endsWith(".AX")) return "USDAUD=X";
        if (symbol.endsWith(".KS")) return "USDKRW=X";
        if (symbol.endsWith(".DE")) return "USDEUR=X";
        if (symbol.endsWith(".TW")) return "USDTWD=X";
        // Default for every symbol without a listed suffix.
        return "USDUSD=X";
    }

    // Index constituents with local currency assignment
    private List<StockModel> getIndexConstituents(String indexSymbol) {
        // Returns new StockModel objects on every call, picked by exact, case-sensitive equality
        // with indexSymbol. An unknown symbol falls through every branch and gives an empty list,
        // so the screen shows no rows and no price requests are sent. Currency is filled in
        // afterwards by suffix, not per branch.
        List<StockModel> stocks = new ArrayList<>();

        // Every symbol in this branch ends in .NS, which the loop below maps to INR.
        if (indexSymbol.equals("^NSEI")) {
            stocks.add(new StockModel("Adani Enterprises", "ADANIENT.NS"));
            stocks.add(new StockModel("Adani Ports and SEZ", "ADANIPORTS.NS"));
            stocks.add(new StockModel("Apollo Hospitals", "APOLLOHOSP.NS"));
            stocks.add(new StockModel("Asian Paints", "ASIANPAINT.NS"));
            stocks.add(new StockModel("Axis Bank", "AXISBANK.NS"));
            stocks.add(new StockModel("Bajaj Auto", "BAJAJ-AUTO.NS"));
            stocks.add(new StockModel("Bajaj Finance", "BAJFINANCE.NS"));
            stocks.add(new StockModel("Bajaj Finserv", "BAJAJFINSV.NS"));
            stocks.add(new StockModel("Bharti Airtel", "BHARTIARTL.NS"));
            stocks.add(new StockModel("BPCL", "BPCL.NS"));
            stocks.add(new StockModel("Britannia Industries", "BRITANNIA.NS"));
            stocks.add(new StockModel("Cipla", "CIPLA.NS"));
            stocks.add(new StockModel("Coal India", "COALINDIA.NS"));
            stocks.add(new StockModel("Divi's Laboratories", "DIVISLAB.NS"));
            stocks.add(new StockModel("Dr. Reddy's Laboratories", "DRREDDY.NS"));
            stocks.add(new StockModel("Eicher Motors", "EICHERMOT.NS"));
            stocks.add(new StockModel("Grasim Industries", "GRASIM.NS"));
            stocks.add(new StockModel("HCL Technologies", "HCLTECH.NS"));
            stocks.add(new StockModel("HDFC Bank", "HDFCBANK.NS"));
            stocks.add(new StockModel("HDFC Life Insurance", "HDFCLIFE.NS"));
            stocks.add(new StockModel("Hero MotoCorp", "HEROMOTOCO.NS"));
            stocks.add(new StockModel("Hindalco Industries", "HINDALCO.NS"));
            stocks.add(new StockModel("Hindustan Unilever", "HINDUNILVR.NS"));
            stocks.add(new StockModel("ICICI Bank", "ICICIBANK.NS"));
            stocks.add(new StockModel("ITC", "ITC.NS"));
            stocks.add(new StockModel("Infosys", "INFY.NS"));
            stocks.add(new StockModel("JSW Steel", "JSWSTEEL.NS"));
            stocks.add(new StockModel("Kotak Mahindra Bank", "KOTAKBANK.NS"));
            stocks.add(new StockModel("Larsen & Toubro", "LT.NS"));
            stocks.add(new StockModel("LTIMindtree", "LTIM.NS"));
            stocks.add(new StockModel("Mahindra & Mahindra", "M&M.NS"));
            stocks.add(new StockModel("Maruti Suzuki", "MARUTI.NS"));
            stocks.add(new StockModel("Nestle India", "NESTLEIND.NS"));
            stocks.add(new StockModel("NTPC", "NTPC.NS"));
            stocks.add(new StockModel("Oil and Natural Gas Corp.", "ONGC.NS"));
            stocks.add(new StockModel("Power Grid Corporation", "POWERGRID.NS"));
            stocks.add(new StockModel("Reliance Industries", "RELIANCE.NS"));
            stocks.add(new StockModel("SBI Life Insurance", "SBILIFE.NS"));
            stocks.add(new StockModel("State Bank of India", "SBIN.NS"));
            stocks.add(new StockModel("Sun Pharmaceutical", "SUNPHARMA.NS"));
            stocks.add(new StockModel("Tata Consultancy Services", "TCS.NS"));
            stocks.add(new StockModel("Tata Consumer Products", "TATACONSUM.NS"));
            stocks.add(new StockModel("Tata Motors", "TATAMOTORS.NS"));
            stocks.add(new StockModel("Tata Steel", "TATASTEEL.NS"));
            stocks.add(new StockModel("Tech Mahindra", "TECHM.NS"));
            stocks.add(new StockModel("Titan Company", "TITAN.NS"));
            stocks.add(new StockModel("UPL", "UPL.NS"));
            stocks.add(new StockModel("UltraTech Cement", "ULTRACEMCO.NS"));
            stocks.add(new StockModel("Wipro", "WIPRO.NS"));
        } else if (indexSymbol.equals("^GSPC")) {
            stocks.add(new StockModel("Apple Inc", "AAPL"));
            stocks.add(new StockModel("Microsoft Corp", "MSFT"));
            stocks.add(new StockModel("Alphabet Inc", "GOOGL"));
            stocks.add(new StockModel("Amazon.com Inc", "AMZN"));
            stocks.add(new StockModel("NVIDIA Corp", "NVDA"));
            // The dot in this symbol does not match any listed suffix, so it also gets USD and the
            // default currency pair.
            stocks.add(new StockModel("Berkshire Hathaway Inc", "BRK.B"));
            stocks.add(new StockModel("Meta Platforms Inc", "META"));
            stocks.add(new StockModel("Tesla Inc", "TSLA"));
            stocks.add(new StockModel("UnitedHealth Group Inc", "UNH"));
            stocks.add(new StockModel("Johnson & Johnson", "JNJ"));
            stocks.add(new StockModel("Visa Inc", "V"));
            stocks.add(new StockModel("Exxon Mobil Corp", "XOM"));
            stocks.add(new StockModel("JPMorgan Chase & Co", "JPM"));
            stocks.add(new StockModel("Procter & Gamble Co", "PG"));
            stocks.add(new StockModel("Mastercard Inc", "MA"));
            stocks.add(new StockModel("Home Depot Inc", "HD"));
            stocks.add(new StockModel("Chevron Corp", "CVX"));
            stocks.add(new StockModel("AbbVie Inc", "ABBV"));
            stocks.add(new StockModel("Pfizer Inc", "PFE"));
            stocks.add(new StockModel("Coca-Cola Co", "KO"));

        } else if (indexSymbol.equals("^N225")) {
            stocks.add(new StockModel("Toyota Motor", "7203.T"));
            stocks.add(new StockModel("Sony Group", "6758.T"));
            stocks.add(new StockModel("SoftBank Group", "9984.T"));
            stocks.add(new StockModel("Keyence Corp", "6861.T"));
            stocks.add(new StockModel("Mitsubishi UFJ Financial", "8306.T"));
            stocks.add(new StockModel("KDDI Corp", "9433.T"));
            stocks.add(new StockModel("Fast Retailing Co", "9983.T"));
            stocks.add(new StockModel("Nintendo Co Ltd", "7974.T"));
            stocks.add(new StockModel("Shin-Etsu Chemical", "4063.T"));
            stocks.add(new StockModel("Recruit Holdings", "6098.T"));
            stocks.add(new StockModel("Daikin Industries", "6367.T"));
            stocks.add(new StockModel("Tokyo Electron", "8035.T"));
            stocks.add(new StockModel("Mitsui & Co", "8031.T"));
            stocks.add(new StockModel("Sumitomo Mitsui Financial", "8316.T"));
            stocks.add(new StockModel("Murata Manufacturing", "6981.T"));
            stocks.add(new StockModel("Itochu Corporation", "8001.T"));
            stocks.add(new StockModel("Advantest Corp", "6857.T"));
            stocks.add(new StockModel("Subaru Corp", "7270.T"));
            stocks.add(new StockModel("Hitachi Ltd", "6501.T"));
            stocks.add(new StockModel("Tokyo Gas Co", "9531.T"));
            stocks.add(new StockModel("Nomura Holdings", "8604.T"));
            stocks.add(new StockModel("Nippon Telegraph & Telephone", "9432.T"));
            stocks.add(new StockModel("MS&AD Insurance Group", "8725.T"));
            stocks.add(new StockModel("Asahi Group Holdings", "2502.T"));
            stocks.add(new StockModel("Japan Tobacco", "2914.T"));
        } else if (indexSymbol.equals("399001.SZ")) {
            stocks.add(new StockModel("BYD Company", "002594.SZ"));
            stocks.add(new StockModel("Ping An Bank", "000001.SZ"));
            stocks.add(new StockModel("Wuliangye Yibin", "000858.SZ"));
            stocks.add(new StockModel("Midea Group", "000333.SZ"));
            stocks.add(new StockModel("Luzhou Laojiao", "000568.SZ"));
            stocks.add(new StockModel("SF Holding", "002352.SZ"));
            stocks.add(new StockModel("Shenzhen Inovance Technology", "300124.SZ"));
            stocks.add(new StockModel("TCL Technology", "000100.SZ"));
            stocks.add(new StockModel("China Vanke", "000002.SZ"));
            stocks.add(new StockModel("Luxshare Precision", "002475.SZ"));

        } else if (indexSymbol.equals("^BSESN")) {
            stocks.add(new StockModel("Adani Ports and Special Economic Zone", "ADANIPORTS.BO"));
            stocks.add(new StockModel("Asian Paints Ltd.", "ASIANPAINT.BO"));
            stocks.add(new StockModel("Axis Bank Ltd.", "AXISBANK.BO"));
            stocks.add(new StockModel("Bajaj Finance Ltd.", "BAJFINANCE.BO"));
            stocks.add(new StockModel("Bajaj Finserv Ltd.", "BAJAJFINSV.BO"));
            stocks.add(new StockModel("Bharti Airtel Ltd.", "BHARTIARTL.BO"));
            stocks.add(new StockModel("HCL Technologies Ltd.", "HCLTECH.BO"));
            stocks.add(new StockModel("HDFC Bank Ltd.", "HDFCBANK.BO"));
            stocks.add(new StockModel("Hindustan Unilever Ltd.", "HINDUNILVR.BO"));
            stocks.add(new StockModel("ICICI Bank Ltd.", "ICICIBANK.BO"));
            stocks.add(new StockModel("IndusInd Bank Ltd.", "INDUSINDBK.BO"));
            stocks.add(new StockModel("Infosys Ltd.", "INFY.BO"));
            stocks.add(new StockModel("ITC Ltd.", "ITC.BO"));
            stocks.add(new StockModel("Kotak Mahindra Bank Ltd.", "KOTAKBANK.BO"));
            stocks.add(new StockModel("Larsen & Toubro Ltd.", "LT.BO"));
            stocks.add(new StockModel("Mahindra & Mahindra Ltd.", "M&M.BO"));
            stocks.add(new StockModel("Maruti Suzuki India Ltd.", "MARUTI.BO"));
            stocks.add(new StockModel("Nestle India Ltd.", "NESTLEIND.BO"));
            stocks.add(new StockModel("NTPC Ltd.", "NTPC.BO"));
            stocks.add(new StockModel("Power Grid Corporation of India Ltd.", "POWERGRID.BO"));
            stocks.add(new StockModel("Reliance Industries Ltd.", "RELIANCE.BO"));
            stocks.add(new StockModel("State Bank of India", "SBIN.BO"));
            stocks.add(new StockModel("Sun Pharmaceutical Industries Ltd.", "SUNPHARMA.BO"));
            stocks.add(new StockModel("Tata Consultancy Services Ltd.", "TCS.BO"));
            stocks.add(new StockModel("Tata Motors Ltd.", "TATAMOTORS.BO"));
            stocks.add(new StockModel("Tata Steel Ltd.", "TATASTEEL.BO"));
            stocks.add(new StockModel("Tech Mahindra Ltd.", "TECHM.BO"));
            stocks.add(new StockModel("Titan Company Ltd.", "TITAN.BO"));
            stocks.add(new StockModel("UltraTech Cement Ltd.", "ULTRACEMCO.BO"));

        } else if (indexSymbol.equals("^IXIC")) {
            stocks.add(new StockModel("Apple Inc.", "AAPL"));
            stocks.add(new StockModel("Microsoft Corporation", "MSFT"));
            stocks.add(new StockModel("NVIDIA Corporation", "NVDA"));
            stocks.add(new StockModel("Amazon.com, Inc.", "AMZN"));
            stocks.add(new StockModel("Meta Platforms, Inc.", "META"));
            stocks.add(new StockModel("Alphabet Inc. (Class A)", "GOOGL"));
            stocks.add(new StockModel("Alphabet Inc. (Class C)", "GOOG"));
            stocks.add(new StockModel("Tesla, Inc.", "TSLA"));
            stocks.add(new StockModel("Broadcom Inc.", "AVGO"));
            stocks.add(new StockModel("Costco Wholesale Corporation", "COST"));
            stocks.add(new StockModel("PepsiCo, Inc.", "PEP"));
            stocks.add(new StockModel("Adobe Inc.", "ADBE"));
            stocks.add(new StockModel("Comcast Corporation", "CMCSA"));
            stocks.add(new StockModel("Cisco Systems, Inc.", "CSCO"));
            stocks.add(new StockModel("Netflix, Inc.", "NFLX"));
            stocks.add(new StockModel("Intel Corporation", "INTC"));
            stocks.add(new StockModel("Advanced Micro Devices, Inc.", "AMD"));
            stocks.add(new StockModel("QUALCOMM Incorporated", "QCOM"));
            stocks.add(new StockModel("PayPal Holdings, Inc.", "PYPL"));
            stocks.add(new StockModel("Intuit Inc.", "INTU"));
            stocks.add(new StockModel("Amgen Inc.", "AMGN"));
            stocks.add(new StockModel("Starbucks Corporation", "SBUX"));
            stocks.add(new StockModel("Booking Holdings Inc.", "BKNG"));
            stocks.add(new StockModel("Gilead Sciences, Inc.", "GILD"));
            stocks.add(new StockModel("Lululemon Athletica Inc.", "LULU"));
            stocks.add(new StockModel("Marriott International, Inc.", "MAR"));
            stocks.add(new StockModel("Micron Technology, Inc.", "MU"));
            stocks.add(new StockModel("Palo Alto Networks, Inc.", "PANW"));
            stocks.add(new StockModel("Vertex Pharmaceuticals Incorporated", "VRTX"));
            stocks.add(new StockModel("Zscaler, Inc.", "ZS"));

        } else if (indexSymbol.equals("^DJI")) {
            stocks.add(new StockModel("3M Co", "MMM"));
            stocks.add(new StockModel("Amazon.com Inc", "AMZN"));
            stocks.add(new StockModel("American Express Co", "AXP"));
            stocks.add(new StockModel("Amgen Inc", "AMGN"));
            stocks.add(new StockModel("Apple Inc", "AAPL"));
            stocks.add(new StockModel("Boeing Co", "BA"));
            stocks.add(new StockModel("Caterpillar Inc", "CAT"));
            stocks.add(new StockModel("Chevron Corp", "CVX"));
            stocks.add(new StockModel("Cisco Systems Inc", "CSCO"));
            stocks.add(new StockModel("The Coca-Cola Co", "KO"));
            stocks.add(new StockModel("Dow Inc", "DOW"));
            stocks.add(new StockModel("Goldman Sachs Group Inc", "GS"));
            stocks.add(new StockModel("Home Depot Inc", "HD"));
            stocks.add(new StockModel("Honeywell International Inc", "HON"));
            stocks.add(new StockModel("International Business Machines Corp", "IBM"));
            stocks.add(new StockModel("Johnson & Johnson", "JNJ"));
            stocks.add(new StockModel("JPMorgan Chase & Co", "JPM"));
            stocks.add(new StockModel("McDonald's Corp", "MCD"));
            stocks.add(new StockModel("Merck & Co Inc", "MRK"));
            stocks.add(new StockModel("Microsoft Corp", "MSFT"));
            stocks.add(new StockModel("Nike Inc", "NKE"));
            stocks.add(new StockModel("NVIDIA Corp", "NVDA"));
            stocks.add(new StockModel("Procter & Gamble Co", "PG"));
            stocks.add(new StockModel("Salesforce Inc", "CRM"));
            stocks.add(new StockModel("The Travelers Companies Inc", "TRV"));
            stocks.add(new StockModel("UnitedHealth Group Inc", "UNH"));
            stocks.add(new StockModel("Verizon Communications Inc", "VZ"));
            stocks.add(new StockModel("Visa Inc", "V"));
            stocks.add(new StockModel("Walmart Inc", "WMT"));
            stocks.add(new StockModel("Walt Disney Co", "DIS"));

        } else if (indexSymbol.equals("^FTSE")) {
            stocks.add(new StockModel("3i Group", "III.L"));
            stocks.add(new StockModel("Admiral Group", "ADM.L"));
            stocks.add(new StockModel("Airtel Africa", "AAF.L"));
            stocks.add(new StockModel("Anglo American", "AAL.L"));
            stocks.add(new StockModel("Antofagasta", "ANTO.L"));
            stocks.add(new StockModel("Ashtead Group", "AHT.L"));
            stocks.add(new StockModel("Associated British Foods", "ABF.L"));
            stocks.add(new StockModel("AstraZeneca", "AZN.L"));
            stocks.add(new StockModel("Auto Trader Group", "AUTO.L"));
            stocks.add(new StockModel("Aviva", "AV.L"));
            stocks.add(new StockModel("Babcock International", "BAB.L"));
            stocks.add(new StockModel("BAE Systems", "BA.L"));
            stocks.add(new StockModel("Barclays", "BARC.L"));
            stocks.add(new StockModel("Barratt Developments", "BDEV.L"));
            stocks.add(new StockModel("Beazley", "BEZ.L"));
            stocks.add(new StockModel("Berkeley Group Holdings", "BKG.L"));
            stocks.add(new StockModel("BP", "BP.L"));
            stocks.add(new StockModel("British American Tobacco", "BATS.L"));
            // The hyphen inside this symbol does not affect matching, which only looks at how the
            // symbol ends.
            stocks.add(new StockModel("BT Group", "BT-A.L"));
            stocks.add(new StockModel("Bunzl", "BNZL.L"));
            stocks.add(new StockModel("Centrica", "CNA.L"));
            stocks.add(new StockModel("Coca-Cola HBC", "CCH.L"));
            stocks.add(new StockModel("Compass Group", "CPG.L"));
            stocks.add(new StockModel("Convatec Group", "CTEC.L"));
            stocks.add(new StockModel("Croda International", "CRDA.L"));
            stocks.add(new StockModel("DCC", "DCC.L"));
            stocks.add(new StockModel("Diageo", "DGE.L"));
            stocks.add(new StockModel("Diploma", "DPLM.L"));
            stocks.add(new StockModel("Endeavour Mining", "EDV.L"));
            stocks.add(new StockModel("Entain", "ENT.L"));
            stocks.add(new StockModel("Experian", "EXPN.L"));
            stocks.add(new StockModel("F&C Investment Trust", "FCIT.L"));
            stocks.add(new StockModel("Fresnillo", "FRES.L"));
            stocks.add(new StockModel("Glencore", "GLEN.L"));
            stocks.add(new StockModel("GSK", "GSK.L"));
            stocks.add(new StockModel("Haleon", "HLN.L"));
            stocks.add(new StockModel("Halma", "HLMA.L"));
            stocks.add(new StockModel("Hikma Pharmaceuticals", "HIK.L"));
            stocks.add(new StockModel("Hiscox", "HSX.L"));
            stocks.add(new StockModel("Howden Joinery", "HWDN.L"));
            stocks.add(new StockModel("HSBC Holdings", "HSBA.L"));
            stocks.add(new StockModel("InterContinental Hotels Group", "IHG.L"));
            stocks.add(new StockModel("IMI", "IMI.L"));
            stocks.add(new StockModel("Imperial Brands", "IMB.L"));
            stocks.add(new StockModel("Informa", "INF.L"));
            stocks.add(new StockModel("Intermediate Capital Group", "ICP.L"));
            stocks.add(new StockModel("International Consolidated Airlines Group", "IAG.L"));
            stocks.add(new StockModel("Intertek Group", "ITRK.L"));
            stocks.add(new StockModel("JD Sports Fashion", "JD.L"));
            stocks.add(new StockModel("Kingfisher", "KGF.L"));
            stocks.add(new StockModel("Land Securities Group", "LAND.L"));
            stocks.add(new StockModel("Legal & General", "LGEN.L"));
            stocks.add(new StockModel("Lloyds Banking Group", "LLOY.L"));
            stocks.add(new StockModel("LondonMetric Property", "LMP.L"));
            stocks.add(new StockModel("London Stock Exchange Group", "LSEG.L"));
            stocks.add(new StockModel("M&G", "MNG.L"));
            stocks.add(new StockModel("Marks & Spencer Group", "MKS.L"));
            stocks.add(new StockModel("Melrose Industries", "MRO.L"));
            stocks.add(new StockModel("Mondi", "MNDI.L"));
            stocks.add(new StockModel("National Grid", "NG.L"));
            stocks.add(new StockModel("NatWest Group", "NWG.L"));
            stocks.add(new StockModel("Next", "NXT.L"));
            stocks.add(new StockModel("Pearson", "PSON.L"));
            stocks.add(new StockModel("Persimmon", "PSN.L"));
            stocks.add(new StockModel("Phoenix Group Holdings", "PHNX.L"));
            stocks.add(new StockModel("Prudential", "PRU.L"));
            stocks.add(new StockModel("Reckitt", "RKT.L"));
            stocks.add(new StockModel("RELX", "REL.L"));
            stocks.add(new StockModel("Rentokil Initial", "RTO.L"));
            stocks.add(new StockModel("Rightmove", "RMV.L"));
            stocks.add(new StockModel("Rio Tinto", "RIO.L"));
            stocks.add(new StockModel("Rolls-Royce Holdings", "RR.L"));
            stocks.add(new StockModel("Sage Group", "SGE.L"));
            stocks.add(new StockModel("Sainsbury's", "SBRY.L"));
            stocks.add(new StockModel("Schroders", "SDR.L"));
            stocks.add(new StockModel("Scottish Mortgage Investment Trust", "SMT.L"));
            stocks.add(new StockModel("Segro", "SGRO.L"));
            stocks.add(new StockModel("Severn Trent", "SVT.L"));
            stocks.add(new StockModel("Shell", "SHEL.L"));
            stocks.add(new StockModel("Smith & Nephew", "SN.L"));
            stocks.add(new StockModel("Smiths Group", "SMIN.L"));
            stocks.add(new StockModel("Spirax-Sarco Engineering", "SPX.L"));
            stocks.add(new StockModel("SSE", "SSE.L"));
            stocks.add(new StockModel("Standard Chartered", "STAN.L"));
            stocks.add(new StockModel("St. James's Place", "STJ.L"));
            stocks.add(new StockModel("Taylor Wimpey", "TW.L"));
            stocks.add(new StockModel("Tesco", "TSCO.L"));
            stocks.add(new StockModel("Unilever", "ULVR.L"));
            stocks.add(new StockModel("United Utilities Group", "UU.L"));
            stocks.add(new StockModel("Unite Group", "UTG.L"));
            stocks.add(new StockModel("Vodafone Group", "VOD.L"));
            stocks.add(new StockModel("Weir Group", "WEIR.L"));
            stocks.add(new StockModel("Whitbread", "WTB.L"));
            stocks.add(new StockModel("WPP", "WPP.L"));

        } else if (indexSymbol.equals("^TWII")) {
            stocks.add(new StockModel("Taiwan Semiconductor Manufacturing Co.", "2330.TW"));
            stocks.add(new StockModel("Hon Hai Precision Industry Co., Ltd.", "2317.TW"));
            stocks.add(new StockModel("MediaTek Inc.", "2454.TW"));
            stocks.add(new StockModel("Cathay Financial Holding Co., Ltd.", "2882.TW"));
            stocks.add(new StockModel("Fubon Financial Holding Co., Ltd.", "2881.TW"));
            stocks.add(new StockModel("Chunghwa Telecom Co., Ltd.", "2412.TW"));
            stocks.add(new StockModel("Quanta Computer Inc.", "2382.TW"));
            stocks.add(new StockModel("Delta Electronics, Inc.", "2308.TW"));
            stocks.add(new StockModel("CTBC Financial Holding Co., Ltd.", "2891.TW"));
            stocks.add(new StockModel("Formosa Plastics Corporation", "1301.TW"));

        } else if (indexSymbol.equals("FTSEMIB.MI")) {
            stocks.add(new StockModel("A2A S.p.A.", "A2A.MI"));
            stocks.add(new StockModel("Amplifon S.p.A.", "AMP.MI"));
            stocks.add(new StockModel("Assicurazioni Generali S.p.A.", "G.MI"));
            stocks.add(new StockModel("Azimut Holding S.p.A.", "AZM.MI"));
            stocks.add(new StockModel("Banca Mediolanum S.p.A.", "BMED.MI"));
            stocks.add(new StockModel("Banca Monte dei Paschi di Siena S.p.A.", "BMPS.MI"));
            stocks.add(new StockModel("Banco BPM S.p.A.", "BAMI.MI"));
            stocks.add(new StockModel("BPER Banca S.p.A.", "BPE.MI"));
            stocks.add(new StockModel("Brunello Cucinelli S.p.A.", "BC.MI"));
            stocks.add(new StockModel("Buzzi Unicem S.p.A.", "BUI.MI"));
            stocks.add(new StockModel("Campari Group", "CPR.MI"));
            stocks.add(new StockModel("DiaSorin S.p.A.", "DIA.MI"));
            stocks.add(new StockModel("Enel S.p.A.", "ENEL.MI"));
            stocks.add(new StockModel("Eni S.p.A.", "ENI.MI"));
            stocks.add(new StockModel("Ferrari N.V.", "RACE.MI"));
            stocks.add(new StockModel("FinecoBank Banca Fineco S.p.A.", "FBK.MI"));
            stocks.add(new StockModel("Hera S.p.A.", "HER.MI"));
            stocks.add(new StockModel("Interpump Group S.p.A.", "IP.MI"));
            stocks.add(new StockModel("Intesa Sanpaolo S.p.A.", "ISP.MI"));
            stocks.add(new StockModel("INWIT S.p.A.", "INW.MI"));
            stocks.add(new StockModel("Italgas S.p.A.", "IG.MI"));
            stocks.add(new StockModel("Iveco Group N.V.", "IVG.MI"));
            stocks.add(new StockModel("Leonardo S.p.A.", "LDO.MI"));
            stocks.add(new StockModel("Mediobanca Banca di Credito Finanziario S.p.A.", "MB.MI"));
            stocks.add(new StockModel("Moncler S.p.A.", "MONC.MI"));
            stocks.add(new StockModel("Nexi S.p.A.", "NEXI.MI"));
            stocks.add(new StockModel("Pirelli & C. S.p.A.", "PIRC.MI"));
            stocks.add(new StockModel("Poste Italiane S.p.A.", "PST.MI"));
            stocks.add(new StockModel("Prysmian S.p.A.", "PRY.MI"));
            stocks.add(new StockModel("Recordati S.p.A.", "REC.MI"));
            stocks.add(new StockModel("Saipem S.p.A.", "SPM.MI"));
            stocks.add(new StockModel("Snam S.p.A.", "SRG.MI"));
            stocks.add(new StockModel("Stellantis N.V.", "STLA.MI"));
            stocks.add(new StockModel("STMicroelectronics N.V.", "STM.MI"));
            stocks.add(new StockModel("Tenaris S.A.", "TEN.MI"));
            stocks.add(new StockModel("Terna S.p.A.", "TRN.MI"));
            stocks.add(new StockModel("TIM S.p.A.", "TIT.MI"));
            stocks.add(new StockModel("Unicredit S.p.A.", "UCG.MI"));
            stocks.add(new StockModel("Unipol Gruppo S.p.A.", "UNI.MI"));
        } else if (indexSymbol.equals("^BVSP")) {
            stocks.add(new StockModel("Petrobras", "PETR4.SA"));
            stocks.add(new StockModel("Vale S.A.", "VALE3.SA"));
            stocks.add(new StockModel("Itaú Unibanco Holding S.A.", "ITUB4.SA"));
            stocks.add(new StockModel("Banco Bradesco S.A.", "BBDC4.SA"));
            stocks.add(new StockModel("Ambev S.A.", "ABEV3.SA"));
            stocks.add(new StockModel("Banco do Brasil S.A.", "BBAS3.SA"));
            stocks.add(new StockModel("JBS S.A.", "JBSS3.SA"));
            stocks.add(new StockModel("Telefônica Brasil S.A.", "VIVT3.SA"));
            stocks.add(new StockModel("Centrais Elétricas Brasileiras S.A. (Eletrobras)", "ELET3.SA"));
            stocks.add(new StockModel("WEG S.A.", "WEGE3.SA"));
            stocks.add(new StockModel("Rede D'Or São Luiz S.A.", "RDOR3.SA"));
            stocks.add(new StockModel("B3 S.A. - Brasil, Bolsa, Balcão", "B3SA3.SA"));
            stocks.add(new StockModel("Banco Santander (Brasil) S.A.", "SANB11.SA"));
            stocks.add(new StockModel("Itaúsa S.A.", "ITSA4.SA"));
            stocks.add(new StockModel("Localiza Rent a Car S.A.", "RENT3.SA"));
            stocks.add(new StockModel("Equatorial Energia S.A.", "EQTL3.SA"));
            stocks.add(new StockModel("Embraer S.A.", "EMBR3.SA"));
            stocks.add(new StockModel("TIM S.A.", "TIMS3.SA"));
            stocks.add(new StockModel("Suzano S.A.", "SUZB3.SA"));
            stocks.add(new StockModel("BB Seguridade Participações S.A.", "BBSE3.SA"));
            stocks.add(new StockModel("CPFL Energia S.A.", "CPFE3.SA"));
            stocks.add(new StockModel("BRF S.A.", "BRFS3.SA"));
            stocks.add(new StockModel("Atacadão S.A.", "CRFB3.SA"));
            stocks.add(new StockModel("Caixa Seguridade Participações S.A.", "CXSE3.SA"));
            stocks.add(new StockModel("Direcional Engenharia S.A.", "DIRR3.SA"));
            stocks.add(new StockModel("Petrobras Distribuidora S.A.", "BRDT3.SA"));
            stocks.add(new StockModel("Magazine Luiza S.A.", "MGLU3.SA"));
            stocks.add(new StockModel("Lojas Renner S.A.", "LREN3.SA"));
            stocks.add(new StockModel("Iguatemi Empresa de Shopping Centers S.A.", "IGTA3.SA"));
            stocks.add(new StockModel("Multiplan Empreendimentos Imobiliários S.A.", "MULT3.SA"));
            stocks.add(new StockModel("Grupo Pão de Açúcar (GPA)", "PCAR3.SA"));
            stocks.add(new StockModel("Lojas Americanas S.A.", "LAME4.SA"));
            stocks.add(new StockModel("Cemig (Companhia Energética de Minas Gerais)", "CMIG4.SA"));
            stocks.add(new StockModel("Copel (Companhia Paranaense de Energia)", "CPLE6.SA"));
            stocks.add(new StockModel("Sabesp (Companhia de Saneamento Básico do Estado de São Paulo)", "SBSP3.SA"));
            stocks.add(new StockModel("Sanepar (Companhia de Saneamento do Paraná)", "SAPR11.SA"));
            stocks.add(new StockModel("Petrobras Transporte S.A. (Transpetro)", "TRAN3.SA"));
            stocks.add(new StockModel("Petrobras Biocombustível S.A.", "PBIO3.SA"));
        } else if (indexSymbol.equals("^AXJO")) {
            stocks.add(new StockModel("BHP Group", "BHP.AX"));
            stocks.add(new StockModel("Commonwealth Bank", "CBA.AX"));
            stocks.add(new StockModel("Westpac Banking", "WBC.AX"));
            stocks.add(new StockModel("CSL Limited", "CSL.AX"));
            stocks.add(new StockModel("National Australia Bank", "NAB.AX"));
        } else if (indexSymbol.equals("^KS11")) {
            stocks.add(new StockModel("Samsung Electronics", "005930.KS"));
            stocks.add(new StockModel("SK Hynix", "000660.KS"));
            stocks.add(new StockModel("Hyundai Motor", "005380.KS"));
            stocks.add(new StockModel("POSCO Holdings", "005490.KS"));
            stocks.add(new StockModel("LG Chem", "051910.KS"));
            stocks.add(new StockModel("Samsung Biologics", "207940.KS"));
            stocks.add(new StockModel("LG Energy Solution", "373220.KS"));
            stocks.add(new StockModel("Celltrion", "068270.KS"));
            stocks.add(new StockModel("Kia Corporation", "000270.KS"));
            stocks.add(new StockModel("Naver Corporation", "035420.KS"));
            stocks.add(new StockModel("KB Financial Group", "105560.KS"));
            stocks.add(new StockModel("Hanwha Aerospace", "012450.KS"));
            stocks.add(new StockModel("SK Telecom", "017670.KS"));
            stocks.add(new StockModel("LG Display", "034220.KS"));
            stocks.add(new StockModel("Lotte Chemical", "011170.KS"));
        } else if (indexSymbol.equals("^GDAXI")) {
            stocks.add(new StockModel("SAP SE", "SAP.DE"));
            stocks.add(new StockModel("Siemens AG", "SIE.DE"));
            stocks.add(new StockModel("Volkswagen AG", "VOW3.DE"));
            stocks.add(new StockModel("BASF SE", "BAS.DE"));
            stocks.add(new StockModel("Allianz SE", "ALV.DE"));
            stocks.add(new StockModel("BMW AG", "BMW.DE"));
            stocks.add(new StockModel("Deutsche Telekom AG", "DTE.DE"));
            stocks.add(new StockModel("Bayer AG", "BAYN.DE"));
            stocks.add(new StockModel("Daimler AG", "DAI.DE"));
            stocks.add(new StockModel("Adidas AG", "ADS.DE"));
            stocks.add(new StockModel("Linde plc", "LIN.DE"));
            stocks.add(new StockModel("Merck Group", "MRK.DE"));
            stocks.add(new StockModel("Münchener Rückversicherungs-Gesellschaft AG", "MUV2.DE"));
            stocks.add(new StockModel("Deutsche Bank AG", "DBK.DE"));
            stocks.add(new StockModel("RWE AG", "RWE.DE"));
            stocks.add(new StockModel("Volkswagen AG (Porsche)", "VOW.DE"));
            stocks.add(new StockModel("Continental AG", "CON.DE"));
            stocks.add(new StockModel("Deutsche Börse AG", "DB1.DE"));
            stocks.add(new StockModel("Freenet AG", "FNTN.DE"));
            stocks.add(new StockModel("Deutsche Post AG", "DPW.DE"));
        }

        // Assign currency based on exchange suffix
        for (StockModel stock : stocks) {
            String symbol = stock.getSymbol();
            if (symbol.endsWith(".NS") || symbol.endsWith(".BO")) {
                stock.setCurrency("INR");
            } else if (symbol.endsWith(".T")) {
                stock.setCurrency("JPY");
            } else if (symbol.endsWith(".SZ") || symbol.endsWith(".SS")) {
                stock.setCurrency("CNY");
            } else if (symbol.endsWith(".L")) {
                stock.setCurrency("GBP");
            } else if (symbol.endsWith(".MI")) {
                stock.setCurrency("EUR");
            } else if (symbol.endsWith(".SA")) {
                stock.setCurrency("BRL");
            } else if (symbol.endsWith(".AX")) {
                stock.setCurrency("AUD");
            } else if (symbol.endsWith(".KS")) {
                stock.setCurrency("KRW");
            } else if (symbol.endsWith(".DE")) {
                stock.setCurrency("EUR");
            } else if (symbol.endsWith(".TW")) {
                stock.setCurrency("TWD");
            } else {
                stock.setCurrency("USD"); // Default for US-listed stocks like AAPL, MSFT
            }
        }

        // The caller copies these objects into stockList with addAll.
        return stocks;
    }


}
