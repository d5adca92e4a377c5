/*
 * Shows a market screen where the user keeps named watchlists of stocks, refreshes their latest
 * closing prices over HTTP, searches symbols with autocomplete and places buy or sell orders.
 * onCreateView wires the views and adapter callbacks. setupWatchlists then reads saved watchlist
 * names from the Room database on a worker thread, builds one tab per name and loads the selected
 * list, and that load triggers loadRealTimeData to fetch a chart per stock for the adapter.
 * watchlistMap and currentWatchlist are the shared state: in-memory lists keyed by name, and the
 * name of the tab on screen. Database work and blocking HTTP run on plain threads, and every view
 * change is posted back with runOnUiThread. The trade dialogs convert the local price to USD
 * through CurrencyConverter before performTrade sends a TradeRequest through ApiService.
 */
package com.example.brokingapp.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.brokingapp.R;
import com.example.brokingapp.activities.ChartActivity;
import com.example.brokingapp.activities.FundamentalsActivity;
import com.example.brokingapp.adapters.InvestmentAdapter;
import com.example.brokingapp.database.AppDatabase;
import com.example.brokingapp.models.ApiResponse;
import com.example.brokingapp.models.InvestmentItem;
import com.example.brokingapp.models.WatchlistEntry;
import com.example.brokingapp.models.WatchlistMeta;
import com.example.brokingapp.network.ApiClient;
import com.example.brokingapp.network.ApiService;
import com.example.brokingapp.network.CurrencyConverter;
import com.example.brokingapp.network.CurrencyMapper;
import com.example.brokingapp.network.SharedPrefManager;
import com.example.brokingapp.network.TradeRequest;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Network and database callbacks can finish after the fragment has left its activity, so most of
 * them check isAdded() or getActivity() before touching views or calling requireContext().
 */
public class InvestmentFragment extends Fragment {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private AutoCompleteTextView autoCompleteSearch;
    private TextView tvLastUpdated;
    private TabLayout tabWatchlists;
    private TextView tvSearchSymbol, tvSearchPrice;

    /**
     * Holds the prices from the last refresh of the current watchlist; loadRealTimeData replaces
     * the whole reference with the worker's list instead of filling it in place.
     */
    private List<InvestmentItem> fullList = new ArrayList<>();
    /**
     * A subset of fullList matched on symbol text; filterList rebuilds it, and loadRealTimeData
     * resets it to a copy of fullList.
     */
    private List<InvestmentItem> filteredList = new ArrayList<>();
    /**
     * One adapter serves both the raw watchlist items (updateWatchlistUI) and the refreshed prices
     * (loadRealTimeData); whichever calls updateList last decides what the rows show.
     */
    private InvestmentAdapter adapter;
    /**
     * Used by both trade dialogs to turn an item's local price into USD before any trade figure is
     * shown.
     */
    private CurrencyConverter currencyConverter = new CurrencyConverter();

    /**
     * Only the adapter's starting list; every later change reaches the adapter through updateList
     * with other lists.
     */
    private List<InvestmentItem> investmentList = new ArrayList<>();
    private ApiService apiService;

    private final String[] symbols = {};
    /**
     * Maps a suggestion's display text, built as "name — country", back to its ticker symbol; the
     * whole map is replaced on the UI thread each time a suggestion response is parsed.
     */
    private final HashMap<String, String> suggestionMap = new HashMap<>();
    /**
     * Keys are watchlist names, which are also the tab titles and the watchlistName stored in
     * Room; a list is filled from Room only when its tab is selected, so other names hold empty
     * lists until then.
     */
    private Map<String, List<InvestmentItem>> watchlistMap = new HashMap<>();
    /**
     * Name of the selected tab; "Watchlist" is also the default tab that setupWatchlists creates
     * when Room holds no saved names.
     */
    private String currentWatchlist = "Watchlist";
    private ImageButton btnAddWatchlist;
    private CardView cardSearchResult;

    /**
     * Suffixes are tried in this order during search. The empty suffix is first, so the symbol as
     * given is tried before any exchange suffix is added.
     */
    private final String[] SUFFIXES = {"", ".NS", ".BO", ".L", ".TO", ".AX", ".HK", ".T", ".SS", ".SZ", ".KS", ".DE"};

    /**
     * The adapter is built before setupWatchlists, updateWatchlistUI and loadRealTimeData run,
     * because all three end in adapter.updateList.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_investment, container, false);
        // Kept in a field so performTrade can check it for null before sending an order.
        apiService = ApiClient.getApi();
        recyclerView = view.findViewById(R.id.recyclerViewInvestments);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        autoCompleteSearch = view.findViewById(R.id.autoCompleteSearch);
        tvLastUpdated = view.findViewById(R.id.tvLastUpdated);
        tabWatchlists = view.findViewById(R.id.tabWatchlists);
        btnAddWatchlist = view.findViewById(R.id.btnAddWatchlist);
        cardSearchResult = view.findViewById(R.id.cardSearchResult);
        tvSearchSymbol = view.findViewById(R.id.tvSearchSymbol);
        tvSearchPrice = view.findViewById(R.id.tvSearchPrice);

        // A row click does nothing; buy and sell open the trade dialogs, the star toggle adds to
        // or removes from the current watchlist, and the select callback opens the watchlist
        // picker.
        adapter = new InvestmentAdapter(requireContext(), investmentList, position -> {
        }, new InvestmentAdapter.OnTradeClickListener() {
            @Override
            public void onBuyClick(InvestmentItem item) {
                showBuyDialog(item);
            }

            @Override
            public void onSellClick(InvestmentItem item) {
                showSellDialog(item);
            }
        }, new InvestmentAdapter.OnWatchlistToggleListener() {
            @Override
            public void onToggle(InvestmentItem item, boolean isAdding) {
                if (isAdding) {
                    addStockToWatchlist(item);
                } else {
                    removeStockFromWatchlist(item);
                }
            }
        },new InvestmentAdapter.OnWatchlistSelectListener() {
            @Override
            public void onSelectWatchlist(InvestmentItem item) {
                showWatchlistSelectionDialog(item);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // setupWatchlists only starts a worker thread and returns, and its UI work is posted
        // behind this method, so watchlistMap is still empty here and updateWatchlistUI finds no
        // list and leaves the adapter as it is.
        setupWatchlists();
        updateWatchlistUI();
        // A pull-to-refresh re-fetches prices for whatever watchlist is current at that moment.
        swipeRefreshLayout.setOnRefreshListener(this::loadRealTimeData);

        autoCompleteSearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit with non-empty text starts its own suggestion request; clearing the
                // field sends none, so the last suggestions stay in the dropdown.
                if (s.length() > 0) fetchStockSuggestions(s.toString());
            }
            public void afterTextChanged(Editable s) {}
        });

        // The chosen display text is looked up in suggestionMap; if a newer response has replaced
        // the map and the text is gone, the lookup gives null and no search runs.
        autoCompleteSearch.setOnItemClickListener((parent, view1, position, id) -> {
            String selected = (String) parent.getItemAtPosition(position);
            String symbol = suggestionMap.get(selected);
            if (symbol != null) fetchStockBySearch(symbol);
        });

        // Opens a dialog for a new watchlist name; a valid name gets a tab, a Room row and an
        // empty in-memory list through addWatchlistTab.
        btnAddWatchlist.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setTitle("Create New Watchlist");

            final EditText input = new EditText(requireContext());
            input.setHint("Enter watchlist name");
            builder.setView(input);

            builder.setPositiveButton("Create", (dialog, which) -> {
                String newName = input.getText().toString().trim();
                // The name is trimmed first, so "  Tech " is stored as "Tech"; an empty result or
                // a name already in watchlistMap is rejected with a toast.
                if (!newName.isEmpty() && !watchlistMap.containsKey(newName)) {
                    addWatchlistTab(newName);
                    // addWatchlistTab appends at the end, so the last index is the new tab;
                    // selecting it fires the tab listener, which sets currentWatchlist and loads
                    // the still-empty list from Room.
                    int index = tabWatchlists.getTabCount() - 1;
                    tabWatchlists.getTabAt(index).select(); // auto-select new tab
                } else {
                    Toast.makeText(getContext(), "Invalid or duplicate name", Toast.LENGTH_SHORT).show();
                }
            });

            builder.setNegativeButton("Cancel", null);
            builder.show();
        });

        // watchlistMap has no entry yet, so this call takes the empty-list path: it stops the
        // spinner and shows "No stocks in watchlist". Live prices arrive later through
        // loadWatchlistFromRoom.
        loadRealTimeData();
        return view;
    }
    /**
     * Lets the user put a stock into any watchlist, not just the current one. Names come from a
     * HashMap key set, so their order in the dialog need not match the tab order.
     */
    private void showWatchlistSelectionDialog(InvestmentItem stock) {
        String[] watchlistNames = watchlistMap.keySet().toArray(new String[0]);

        Context context = getContext();
        if (context == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Select Watchlist");
        builder.setItems(watchlistNames, (dialog, which) -> {
            // The array is fixed before the dialog opens, so the clicked index always maps to the
            // name that was shown.
            String selectedWatchlist = watchlistNames[which];
            addStockToSpecificWatchlist(stock, selectedWatchlist);
        });
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    /**
     * Creates the list when the name has none yet. Duplicates are found with List.contains, so
     * they depend on InvestmentItem.equals.
     */
    private void addStockToSpecificWatchlist(InvestmentItem stock, String watchlistName) {
        List<InvestmentItem> watchlist = watchlistMap.get(watchlistName);
        if (watchlist == null) {
            watchlist = new ArrayList<>();
            watchlistMap.put(watchlistName, watchlist);
        }

        if (!watchlist.contains(stock)) {
            watchlist.add(stock);

            // Lists for other tabs change only in memory and in Room; the adapter is touched only
            // when the target list is the one on screen.
            if (watchlistName.equals(currentWatchlist)) {
                updateWatchlistUI(); // Only refresh if the current tab
            }

            // Save to Room (if not already used for this watchlist)
            WatchlistEntry entry = new WatchlistEntry();
            entry.symbol = stock.getSymbol();
            entry.name = stock.getName();
            entry.country = stock.getCountry();
            entry.price = stock.getPrice();
            entry.currency = stock.getCurrency();
            entry.watchlistName = watchlistName;

            Context context = getContext();
            if (context != null) {
                // The insert runs on a new thread because Room refuses queries on the main thread
                // by default; the toast below shows without waiting for the insert to finish.
                new Thread(() -> {
                    AppDatabase.getInstance(context).watchlistDao().insert(entry);
                }).start();

                Toast.makeText(context, stock.getName() + " added to " + watchlistName, Toast.LENGTH_SHORT).show();
            }

        } else {
            Context context = getContext();
            if (context != null) {
                Toast.makeText(context, "Already in " + watchlistName, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Adds to the current watchlist only. Unlike addStockToSpecificWatchlist it does nothing when
     * the current name has no list and gives no message for a duplicate.
     */
    public void addStockToWatchlist(InvestmentItem stock) {
        List<InvestmentItem> watchlist = watchlistMap.get(currentWatchlist);
        if (watchlist != null && !watchlist.contains(stock)) {
            watchlist.add(stock);
            // This swaps the adapter from refreshed prices back to the raw watchlist items, whose
            // prices are those stored when each stock was added.
            updateWatchlistUI();

            WatchlistEntry entry = new WatchlistEntry();
            entry.symbol = stock.getSymbol();
            entry.name = stock.getName();
            entry.country = stock.getCountry();
            entry.price = stock.getPrice();
            entry.currency = stock.getCurrency();
            entry.watchlistName = currentWatchlist;

            Context context = getContext(); // Save context safely

            if (context != null) {
                new Thread(() -> {
                    AppDatabase db = AppDatabase.getInstance(context);
                    db.watchlistDao().insert(entry);
                }).start();

                Toast.makeText(context, stock.getName() + " added to " + currentWatchlist, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Membership is checked with List.contains, so it rests on InvestmentItem.equals; the Room row
     * is deleted by symbol and watchlist name.
     */
    public void removeStockFromWatchlist(InvestmentItem stock) {
        List<InvestmentItem> watchlist = watchlistMap.get(currentWatchlist);
        if (watchlist != null && watchlist.contains(stock)) {
            watchlist.remove(stock);
            updateWatchlistUI();

            Context context = getContext(); // Store context locally

            if (context !=null) {
                String watchlistName = currentWatchlist; // the list shown now, not when the thread runs
                new Thread(() -> {
                    AppDatabase db = AppDatabase.getInstance(context);
                    db.watchlistDao().delete(stock.getSymbol(), watchlistName);
                }).start();

                Toast.makeText(context, stock.getName() + " removed from " + currentWatchlist, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Rebuilds the current watchlist from Room, then refreshes prices. Each stored entry becomes
     * an item whose two price fields both hold the saved price, with an empty formatted price and
     * zeroed or empty extras.
     */
    private void loadWatchlistFromRoom() {
        Context context = getContext();
        if (context == null) return; // Exit early if context is null

        new Thread(() -> {
            AppDatabase db = AppDatabase.getInstance(context);
            // currentWatchlist is read on the worker thread here, so the query targets the tab
            // selected when the thread reaches this line.
            List<WatchlistEntry> entries = db.watchlistDao().getWatchlist(currentWatchlist);

            List<InvestmentItem> loadedItems = new ArrayList<>();

            for (WatchlistEntry entry : entries) {
                InvestmentItem item = new InvestmentItem(
                        entry.symbol,
                        entry.name,
                        entry.country,
                        "", // formatted price (empty initially)
                        entry.price,
                        entry.price,
                        new ArrayList<>(),
                        0, 0,
                        new ArrayList<>(),
                        entry.currency
                );
                loadedItems.add(item);
            }

            // Ensure fragment is attached and activity is not null before running on UI thread
            if (isAdded() && getActivity() != null) {
                // put replaces the whole in-memory list with the database contents;
                // updateWatchlistUI then shows stored prices at once and loadRealTimeData follows
                // with live ones.
                getActivity().runOnUiThread(() -> {
                    watchlistMap.put(currentWatchlist, loadedItems);
                    updateWatchlistUI();
                    loadRealTimeData();
                });
            }

        }).start();
    }

    /**
     * Builds the tab row from saved names. The selection listener is attached only after every tab
     * exists, so adding tabs does not start one Room load per tab.
     */
    private void setupWatchlists() {
        Context context = getContext();
        if (context == null) return;

        new Thread(() -> {
            AppDatabase db = AppDatabase.getInstance(context);

            // 🔁 Load all previously saved watchlist names
            List<WatchlistMeta> savedWatchlists = db.watchlistDao().getAllWatchlistNames();

            if (isAdded() && getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    // addWatchlistTab adds a tab only for names not yet in watchlistMap; while the
                    // map is still empty, each saved name gets exactly one tab.
                    tabWatchlists.removeAllTabs();

                    if (savedWatchlists.isEmpty()) {
                        // addWatchlistTab also stores this default name in Room, so on the next
                        // start the saved list is not empty and this branch is skipped.
                        addWatchlistTab("Watchlist"); // default
                    } else {
                        for (WatchlistMeta meta : savedWatchlists) {
                            addWatchlistTab(meta.name);
                        }
                    }

                    tabWatchlists.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            // The tab text is the key used both for watchlistMap and for the Room
                            // query in loadWatchlistFromRoom.
                            currentWatchlist = tab.getText().toString();
                            loadWatchlistFromRoom();
                        }

                        @Override public void onTabUnselected(TabLayout.Tab tab) {}
                        @Override public void onTabReselected(TabLayout.Tab tab) {}
                    });

                    if (tabWatchlists.getTabCount() > 0) {
                        tabWatchlists.getTabAt(0).select();
                        // The first tab was selected when added, before the listener existed, so
                        // select() only reselects it; its name is taken here instead.
                        currentWatchlist = tabWatchlists.getTabAt(0).getText().toString();
                    }
                    // This load comes after currentWatchlist is set from the first tab, so the
                    // Room query reads that tab's stocks.
                    loadWatchlistFromRoom(); // 🟢 Load from Room
                });
            }

        }).start();
    }

    /**
     * Registers a watchlist in three places: an empty list in watchlistMap, a tab at the end of
     * the row, and a name row in Room written on a worker thread. A name already in the map is
     * ignored in all three.
     */
    private void addWatchlistTab(String name) {
        if (!watchlistMap.containsKey(name)) {
            watchlistMap.put(name, new ArrayList<>());

            // 🟢 Add tab to UI
            tabWatchlists.addTab(tabWatchlists.newTab().setText(name));

            // 🟡 Save name to Room
            Context context = getContext();
            if (context != null) {
                new Thread(() -> {
                    AppDatabase db = AppDatabase.getInstance(context);
                    db.watchlistDao().insertWatchlistName(new WatchlistMeta(name));
                }).start();
            }
        }
    }

    /**
     * Clears the rows, then fetches a one-day chart for each stock in the current watchlist on one
     * worker thread, one symbol after another. Symbols whose request or parsing fails are left out
     * of the new list.
     */
    private void loadRealTimeData() {
        swipeRefreshLayout.setRefreshing(true);
        fullList.clear();
        filteredList.clear();
        adapter.updateList(new ArrayList<>());

        List<InvestmentItem> currentItems = watchlistMap.get(currentWatchlist);
        if (currentItems == null || currentItems.isEmpty()) {
            // Called from the main thread, runOnUiThread runs the block at once, so the spinner
            // stops before the return below.
            requireActivity().runOnUiThread(() -> {
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(getContext(), "No stocks in watchlist", Toast.LENGTH_SHORT).show();
            });
            return;
        }

        // One client serves every request in the loop below.
        OkHttpClient client = new OkHttpClient();
        List<InvestmentItem> tempList = new ArrayList<>();
        // The worker reads a copy, so stocks added or removed meanwhile cannot break its loop.
        List<InvestmentItem> items = new ArrayList<>(currentItems);

        new Thread(() -> {
            // Requests run one after another, so a refresh takes about the sum of all response
            // times for the list.
            for (InvestmentItem item : items) {
                String symbol = item.getSymbol();
                String url = ApiClient.marketUrl() + "v8/finance/chart/" + symbol + "?interval=1d&range=1d";
                Request request = new Request.Builder()
                        .url(url)
                        .addHeader("User-Agent", "Mozilla/5.0")
                        .build();

                try (Response response = client.newCall(request).execute()) {
                    if (response.isSuccessful() && response.body() != null) {
                        String responseBody = response.body().string();
                        JSONArray resultArray = new JSONObject(responseBody)
                                .getJSONObject("chart")
                                .getJSONArray("result");

                        if (resultArray.length() > 0) {
                            JSONObject result = resultArray.getJSONObject(0);
                            JSONArray closeArray = result
                                    .getJSONObject("indicators")
                                    .getJSONArray("quote")
                                    .getJSONObject(0)
                                    .getJSONArray("close");

                            // The last close in the array is taken as the price: for closes
                            // [101.2, 102.5] it is 102.5. An empty array or a JSON null in the
                            // last slot makes getDouble throw, and the catch below skips that
                            // symbol.
                            float actualPrice = (float) closeArray.getDouble(closeArray.length() - 1);
                            String country = getCountryFromSymbol(symbol);
                            // Here currency holds a display sign rather than a code: "abc.NS"
                            // gives "India" and then "₹", so a price of 2450.5 formats as
                            // "₹2450.50". String.format uses the device locale, so the decimal
                            // separator can differ.
                            String currency = getCurrencyFromCountry(country);
                            String formattedPrice = String.format("%s%.2f", currency, actualPrice);

                            // The rebuilt item keeps the stored name but goes only into fullList;
                            // the list in watchlistMap keeps the older items.
                            InvestmentItem updatedItem = new InvestmentItem(
                                    symbol, item.getName(), country, formattedPrice,
                                    actualPrice, actualPrice, new ArrayList<>(),
                                    0, 0, new ArrayList<>(), currency
                            );

                            tempList.add(updatedItem);
                        }
                    }
                } catch (Exception e) {
                    // A failure for one symbol is only printed; the loop goes on with the next
                    // symbol.
                    e.printStackTrace();
                }
            }

            Activity activity = getActivity();
            if (activity == null) return; // the fragment has left its activity meanwhile
            // The lists and adapter are swapped on the UI thread, so only that thread changes
            // them.
            activity.runOnUiThread(() -> {
                fullList = tempList;
                filteredList = new ArrayList<>(fullList);
                adapter.updateList(filteredList);
                updateLastUpdatedTime();
                swipeRefreshLayout.setRefreshing(false);
            });
        }).start();
    }

    /**
     * Shows the stored items of the current watchlist as they are; when the name has no list yet,
     * the adapter keeps its rows.
     */
    private void updateWatchlistUI() {
        List<InvestmentItem> items = watchlistMap.get(currentWatchlist);
        if (items != null) {
            adapter.updateList(items);
        }
    }

    /**
     * Formats with the device locale and an ISO currency code. A code that Currency.getInstance
     * does not accept, such as a display sign like "₹", throws IllegalArgumentException, and the
     * fallback gives "₹ 12.5" for a price of 12.5.
     */
    private String formatAsCurrency(float price, String currencyCode) {
        try {
            NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();
            currencyFormat.setCurrency(Currency.getInstance(currencyCode));
            return currencyFormat.format(price);
        } catch (IllegalArgumentException e) {
            // Fallback if currency code is invalid
            return currencyCode + " " + price;
        }
    }

    /**
     * The buy dialog opens only after the USD conversion succeeds; if it fails, only a toast
     * appears. The trade-type spinner entries come from R.array.trade_types.
     */
    private void showBuyDialog(InvestmentItem item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Buy " + item.getName());

        // Inflate custom layout
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_trade, null);
        builder.setView(dialogView);

        EditText quantityInput = dialogView.findViewById(R.id.edit_quantity);
        Spinner tradeTypeSpinner = dialogView.findViewById(R.id.spinner_trade_type);
        TextView priceInfo = dialogView.findViewById(R.id.price_info);
        TextView tradeBreakdown = dialogView.findViewById(R.id.trade_breakdown);

        // Populate spinner
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                getContext(),
                R.array.trade_types,
                android.R.layout.simple_spinner_item
        );
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tradeTypeSpinner.setAdapter(adapter);

        String currencyPair = CurrencyMapper.getCurrencyPairFromSymbol(item.getSymbol());

        // The callback is not assumed to arrive on the main thread, so both branches post their UI
        // work with runOnUiThread.
        currencyConverter.convertToUSD(currencyPair, item.getPrice(), new CurrencyConverter.CurrencyCallback() {
            @Override
            public void onSuccess(Double usdPrice) {
                if (getActivity() == null) return; // prevent crash if fragment destroyed

                getActivity().runOnUiThread(() -> {
                    priceInfo.setText("Current USD Price: $" + String.format(Locale.US, "%.2f", usdPrice));

                    // The preview listener is attached once the USD price is known, so every
                    // recalculation uses that fixed usdPrice.
                    quantityInput.addTextChangedListener(new TextWatcher() {
                        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
                        @Override
                        public void afterTextChanged(Editable s) {
                            String qtyStr = s.toString().trim();
                            try {
                                int qty = Integer.parseInt(qtyStr);
                                if (qty > 0) {
                                    // For a USD price of 20 and quantity 10: trade value 200,
                                    // charge 0.02 (0.01%), brokerage 0.25, total 200.27.
                                    double tradeValue = usdPrice * qty;
                                    double charge = tradeValue * 0.0001;
                                    double brokerage = 0.25;
                                    double total = tradeValue + charge + brokerage;

                                    String breakdown = String.format(Locale.US,
                                            "Buy %d x %s @ $%.2f\nType: %s\nTrade Value: $%.2f\nCharges: $%.4f (0.01%%) + $%.2f (brokerage)\nTotal Cost: $%.2f",
                                            qty,
                                            item.getSymbol(),
                                            usdPrice,
                                            tradeTypeSpinner.getSelectedItem().toString().toLowerCase(),
                                            tradeValue,
                                            charge,
                                            brokerage,
                                            total
                                    );
                                    tradeBreakdown.setText(breakdown);
                                } else {
                                    tradeBreakdown.setText("Quantity must be > 0");
                                }
                            } catch (NumberFormatException e) {
                                tradeBreakdown.setText("Invalid quantity");
                            }
                        }
                    });

                    // The Buy button gets a null listener here and a real one after show(),
                    // because a listener set on the button directly does not dismiss the dialog,
                    // so it stays open when validation fails.
                    builder.setPositiveButton("Buy", null);
                    builder.setNegativeButton("Cancel", null);

                    AlertDialog dialog = builder.create();
                    dialog.show();

                    // getButton returns the button only after show() has created the dialog, which
                    // is why this lookup follows show().
                    Button buyButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    buyButton.setOnClickListener(v -> {
                        String qtyStr = quantityInput.getText().toString().trim();
                        if (qtyStr.isEmpty()) {
                            Toast.makeText(getContext(), "Enter quantity", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        int qty;
                        try {
                            qty = Integer.parseInt(qtyStr);
                            // Zero and negative quantities are thrown into the same catch, so they
                            // get the same "Invalid quantity" toast as non-numbers.
                            if (qty <= 0) throw new NumberFormatException();
                        } catch (NumberFormatException e) {
                            Toast.makeText(getContext(), "Invalid quantity", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        String selectedType = tradeTypeSpinner.getSelectedItem().toString().toLowerCase();
                        // The order is sent with the lowercased spinner text as its type; the
                        // dialog is dismissed by hand because the default dismissal was replaced
                        // above.
                        performTrade(item, qty, "buy", usdPrice, selectedType);
                        dialog.dismiss();
                    });
                });
            }

            @Override
            public void onError(String error) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() ->
                            Toast.makeText(getContext(), "Currency conversion failed: " + error, Toast.LENGTH_SHORT).show()
                    );
                }
            }
        });
    }

    /**
     * Unlike the buy dialog, the sell dialog opens at once with a "Fetching USD price..." label,
     * and the USD conversion runs after show(). The inflated layout's views are moved into a new
     * vertical LinearLayout, which becomes the dialog's content.
     */
    private void showSellDialog(InvestmentItem item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Sell " + item.getName());

        // Inflate the same dialog layout
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_trade, null);
        builder.setView(dialogView);

        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Padding is given in raw pixels (left 50, top 40, right 50, bottom 10), so its size on
        // screen depends on screen density.
        layout.setPadding(50, 40, 50, 10);

        EditText quantityInput = dialogView.findViewById(R.id.edit_quantity);
        Spinner tradeTypeSpinner = dialogView.findViewById(R.id.spinner_trade_type);
        TextView priceInfo = dialogView.findViewById(R.id.price_info);
        TextView tradeBreakdown = dialogView.findViewById(R.id.trade_breakdown);

        // 🔹 Populate Spinner
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                getContext(), R.array.trade_types, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tradeTypeSpinner.setAdapter(adapter);

        TextView priceText = new TextView(getContext());
        priceText.setText("Fetching USD price...");
        layout.addView(priceText);

        quantityInput.setHint("Enter quantity");
        quantityInput.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        ((ViewGroup) dialogView).removeAllViews();
        // addView needs a view with no parent, which is why the inflated layout's children were
        // removed just before.
        layout.addView(quantityInput);

        // The breakdown stays hidden until the USD price arrives and onSuccess makes it visible.
        tradeBreakdown.setVisibility(View.GONE);
        layout.addView(tradeBreakdown);

        builder.setView(layout);

        builder.setNegativeButton("Cancel", null);
        // This listener is set through the builder, so the dialog closes after it runs, including
        // after the early returns on bad input.
        builder.setPositiveButton("Sell", (dialog, which) -> {
            int quantity;
            try {
                quantity = Integer.parseInt(quantityInput.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(getContext(), "Invalid quantity", Toast.LENGTH_SHORT).show();
                return;
            }

            if (quantity <= 0) {
                Toast.makeText(getContext(), "Quantity must be greater than 0", Toast.LENGTH_SHORT).show();
                return;
            }

            // Get trade type
            String tradeType = tradeTypeSpinner.getSelectedItem().toString().toLowerCase();

            // Extract USD price; the label still reads "Fetching USD price..." until it arrives
            double usdPrice;
            try {
                // The price comes back out of the label text: "Price in USD: $20.00" becomes
                // "20.00" and then 20.0; while the label still reads the fetching message, parsing
                // fails and the toast below appears.
                usdPrice = Double.parseDouble(priceText.getText().toString().replace("Price in USD: $", ""));
            } catch (NumberFormatException e) {
                Toast.makeText(getContext(), "USD price not available yet", Toast.LENGTH_SHORT).show();
                return;
            }

            // Calculate costs
            double tradeValue = usdPrice * quantity;
            // For a USD price of 20 and quantity 3: trade value 60, charge 0.006, brokerage 0.25,
            // total 60.256.
            double tradeCharge = tradeValue * 0.0001;
            double brokerage = 0.25;
            double totalCost = tradeValue + tradeCharge + brokerage;

            String breakdown = String.format(Locale.US,
                    "Sell %d x %s @ $%.2f\nType: %s\nTrade Value: $%.2f\nCharges: $%.4f (0.01%%) + $%.2f (brokerage)\nTotal Cost: $%.2f",
                    quantity, item.getSymbol(), usdPrice, tradeType, tradeValue, tradeCharge, brokerage, totalCost
            );
            tradeBreakdown.setText(breakdown);

            performTrade(item, quantity, "sell", usdPrice, tradeType);
        });

        AlertDialog dialog = builder.create();
        dialog.show();

        // Convert Price to USD
        String currencyPair = CurrencyMapper.getCurrencyPairFromSymbol(item.getSymbol());
        // The pair comes from the symbol through CurrencyMapper, and the result only updates the
        // label and starts the live preview.
        currencyConverter.convertToUSD(currencyPair, item.getPrice(), new CurrencyConverter.CurrencyCallback() {
            @Override
            public void onSuccess(Double usdPrice) {
                if (getActivity() == null) return; // prevent crash if fragment destroyed

                getActivity().runOnUiThread(() -> {
                    priceText.setText("Price in USD: $" + String.format(Locale.US, "%.2f", usdPrice));
                    tradeBreakdown.setVisibility(View.VISIBLE);

                    // Live calculation as user enters quantity
                    quantityInput.addTextChangedListener(new TextWatcher() {
                        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
                        @Override
                        public void afterTextChanged(Editable s) {
                            String qtyStr = s.toString().trim();
                            // Empty text clears the preview instead of showing an error.
                            if (!qtyStr.isEmpty()) {
                                try {
                                    int qty = Integer.parseInt(qtyStr);
                                    double tradeValue = usdPrice * qty;
                                    double tradeCharge = tradeValue * 0.0001;
                                    double brokerage = 0.25;
                                    double totalCost = tradeValue + tradeCharge + brokerage;

                                    String breakdown = String.format(Locale.US,
                                            "Sell %d x %s @ $%.2f\nType: %s\nTrade Value: $%.2f\nCharges: $%.4f (0.01%%) + $%.2f (brokerage)\nTotal Cost: $%.2f",
                                            qty,
                                            item.getSymbol(),
                                            usdPrice,
                                            tradeTypeSpinner.getSelectedItem().toString(),
                                            tradeValue,
                                            tradeCharge,
                                            brokerage,
                                            totalCost
                                    );
                                    tradeBreakdown.setText(breakdown);
                                } catch (NumberFormatException e) {
                                    tradeBreakdown.setText("Invalid quantity");
                                }
                            } else {
                                tradeBreakdown.setText("");
                            }
                        }
                    });
                });
            }

            @Override
            public void onError(String error) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(() ->
                        Toast.makeText(getContext(), "Currency conversion failed: " + error, Toast.LENGTH_SHORT).show());
            }
        });
    }

    /**
     * Checks for a logged-in user, shows a toast with the cost breakdown, then sends the order
     * asynchronously and refreshes prices when the server accepts it.
     */
    private void performTrade(InvestmentItem item, int quantity, String action, double usdPrice, String tradeType) {
        SharedPrefManager pref = SharedPrefManager.getInstance(requireContext());
        int userId = pref.getUserId();

        // SharedPrefManager reports -1 for the user id when no one is logged in, and nothing is
        // sent.
        if (userId == -1) {
            Toast.makeText(getContext(), "No user logged in", Toast.LENGTH_SHORT).show();
            return;
        }

        double tradeValue = quantity * usdPrice;
        if (tradeType.equalsIgnoreCase("intraday")) {
            // Intraday trades triple the trade value: quantity 10 at 20 USD gives 200, then 600;
            // the charge becomes 0.06 and the total 600.31.
            tradeValue *= 3;
        }
        double tradeCharge = tradeValue * 0.0001;
        double brokerage = 0.25;
        double totalCost = tradeValue + tradeCharge + brokerage;

        String breakdown = String.format(Locale.US,
                "%s %d x %s @ $%.2f\nType: %s\nTrade Value: $%.2f\nCharges: $%.4f (0.01%%) + $%.2f (brokerage)\nTotal Cost: $%.2f",
                action.toUpperCase(), quantity, item.getSymbol(), usdPrice, tradeType,
                tradeValue, tradeCharge, brokerage, totalCost
        );
        Toast.makeText(getContext(), breakdown, Toast.LENGTH_LONG).show();

        // The request carries the unit USD price (narrowed to float), quantity and type, not the
        // computed total, which appears only in the toast.
        TradeRequest tradeRequest = new TradeRequest(
                userId,
                item.getSymbol(),
                item.getName(),
                action,
                (float) usdPrice,
                quantity,
                tradeType
        );

        Log.d("Trade", "Executing trade for " + item.getSymbol() + " at " + usdPrice + " type=" + tradeType);

        if (apiService == null) {
            Toast.makeText(requireContext(), "API service not initialized", Toast.LENGTH_SHORT).show();
            return;
        }

        apiService.executeTrade(tradeRequest).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, retrofit2.Response<ApiResponse> response) {
                // Retrofit delivers these callbacks on the main thread, so toasts are shown
                // directly, unless the fragment has been detached by then.
                if (!isAdded()) return;
                if (response.isSuccessful() && response.body() != null) {
                    String message = response.body().getMessage();
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();

                    // After an accepted order the current watchlist's prices are fetched again.
                    loadRealTimeData();
                } else {
                    Toast.makeText(requireContext(), "Trade failed: " + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                if (!isAdded()) return;
                Toast.makeText(requireContext(), "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Lowercases the query and starts the suffix walk at index 0; the spinner stops at whichever
     * step ends the walk.
     */
    private void fetchStockBySearch(String query) {
        swipeRefreshLayout.setRefreshing(true);
        tryFetchWithSuffix(query.toLowerCase(), 0);
    }

    /**
     * Each failed attempt calls the method again from OkHttp's callback, so a search makes at most
     * one request per entry in SUFFIXES, twelve in all.
     */
    private void tryFetchWithSuffix(String baseQuery, int index) {
        // The symbol is built from the lowercased query plus each suffix in turn. Example: "aapl"
        // tries the bare "aapl" first, then "aapl.NS", "aapl.BO" and so on. The walk stops with a
        // toast once every suffix has been tried, and quietly once the fragment has been detached.
        if (!isAdded()) return;
        if (index >= SUFFIXES.length) {
            requireActivity().runOnUiThread(() -> {
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(requireContext(), "No stock found for: " + baseQuery, Toast.LENGTH_SHORT).show();
            });
            return;
        }

        // The suffix is appended as written in SUFFIXES, so the query "abc" at index 1 becomes
        // "abc.NS".
        String symbol = baseQuery + SUFFIXES[index];
        String url = ApiClient.marketUrl() + "v8/finance/chart/" + symbol + "?interval=1d&range=1d";

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .addHeader("User-Agent", "Mozilla/5.0")
                .build();

        // enqueue runs the callbacks on an OkHttp worker thread, so every view change below is
        // posted to the UI thread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull okhttp3.Call call, @NonNull IOException e) {
                // A transport failure ends the walk with a toast; only HTTP errors and empty
                // results move on to the next suffix.
                if (!isAdded()) return;
                requireActivity().runOnUiThread(() -> {
                    swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(requireContext(), "Network Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onResponse(@NonNull okhttp3.Call call, @NonNull Response response) throws IOException {
                if (!response.isSuccessful() || response.body() == null) {
                    // The response is closed before the next attempt so its connection is
                    // released.
                    response.close();
                    tryFetchWithSuffix(baseQuery, index + 1);
                    return;
                }

                try {
                    JSONObject json = new JSONObject(response.body().string());
                    JSONArray results = json.getJSONObject("chart").getJSONArray("result");

                    // An empty result list means no match for this suffix, so the walk moves on.
                    if (results.length() == 0) {
                        tryFetchWithSuffix(baseQuery, index + 1);
                        return;
                    }

                    JSONObject result = results.getJSONObject(0);
                    JSONArray closeArray = result.getJSONObject("indicators").getJSONArray("quote")
                            .getJSONObject(0).getJSONArray("close");

                    // A missing field or an unreadable last close throws JSONException, which ends
                    // the walk in the catch below instead of trying the next suffix.
                    float actualPrice = (float) closeArray.getDouble(closeArray.length() - 1);
                    // Here currency is an ISO code from the suffix, turned into a sign only for
                    // display: "abc.L" gives "GBP" and "£".
                    String currency = getCurrencyFromSuffix(symbol);
                    String country = getCountryFromSymbol(symbol);
                    String formattedPrice = String.format("%s%.2f", getCurrencySymbol(currency), actualPrice);

                    // The search response gives no company name, so the symbol fills both the name
                    // and the symbol fields.
                    InvestmentItem item = new InvestmentItem(
                            symbol, symbol, country, formattedPrice,
                            actualPrice, actualPrice, new ArrayList<>(), 0, 0, new ArrayList<>(), currency
                    );

                    if (!isAdded()) return;
                    requireActivity().runOnUiThread(() -> {
                        swipeRefreshLayout.setRefreshing(false);
                        updateLastUpdatedTime();
                        tvSearchSymbol.setText(item.getName() + " (" + item.getSymbol() + ")");
                        tvSearchPrice.setText("Price: " + item.getFormattedPrice());
                        cardSearchResult.setVisibility(View.VISIBLE);
                    });

                } catch (JSONException e) {
                    if (!isAdded()) return;
                    requireActivity().runOnUiThread(() -> {
                        swipeRefreshLayout.setRefreshing(false);
                        Toast.makeText(requireContext(), "JSON Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    });
                }
            }
        });
    }

    /**
     * Sends the typed text, URL-encoded, to the search endpoint, fills the dropdown from the
     * returned quotes and fetches the price of the first quote for the search card.
     */
    private void fetchStockSuggestions(String query) {
        OkHttpClient client = new OkHttpClient();
        String url = ApiClient.marketUrl() + "v1/finance/search?q=" + Uri.encode(query);

        Request request = new Request.Builder()
                .url(url)
                .addHeader("User-Agent", "Mozilla/5.0")
                .build();

        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull okhttp3.Call call, @NonNull IOException e) {
                if (!isAdded()) return;
                requireActivity().runOnUiThread(() ->
                        Toast.makeText(requireContext(), "Failed to fetch suggestions: " + e.getMessage(), Toast.LENGTH_SHORT).show()
                );
            }

            @Override
            public void onResponse(@NonNull okhttp3.Call call, @NonNull Response response) throws IOException {
                // An HTTP error or missing body is ignored without a message.
                if (!response.isSuccessful() || response.body() == null) return;

                try {
                    JSONObject json = new JSONObject(response.body().string());
                    JSONArray results = json.getJSONArray("quotes");

                    List<String> suggestions = new ArrayList<>();
                    Map<String, String> found = new HashMap<>(); // replaces suggestionMap on the UI thread

                    String topSymbol = "", topName = "", topExchange = "";
                    for (int i = 0; i < results.length(); i++) {
                        JSONObject stock = results.getJSONObject(i);
                        String symbol = stock.getString("symbol");
                        // optString falls back to the symbol when a quote has no short name.
                        String name = stock.optString("shortname", symbol);
                        String exchange = stock.optString("exchange", "");
                        String country = getCountryFromExchange(exchange);
                        String displayText = name + " — " + country;

                        suggestions.add(displayText);
                        // Two quotes with the same name and country share one display text; both
                        // appear in the dropdown, but the map keeps the symbol put last.
                        found.put(displayText, symbol);

                        if (i == 0) {
                            topSymbol = symbol;
                            topName = name;
                            topExchange = exchange;
                        }
                    }

                    // The card's price request starts here on the OkHttp thread, before the
                    // dropdown is updated, so the two results can reach the screen in either
                    // order.
                    fetchPriceAndDisplayInCard(topSymbol, topName, topExchange);

                    if (!isAdded()) return;
                    requireActivity().runOnUiThread(() -> {
                        suggestionMap.clear();
                        suggestionMap.putAll(found);
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(),
                                android.R.layout.simple_dropdown_item_1line, suggestions);
                        autoCompleteSearch.setAdapter(adapter);
                    });

                } catch (JSONException e) {
                    if (!isAdded()) return;
                    requireActivity().runOnUiThread(() ->
                            Toast.makeText(requireContext(), "Error parsing suggestions", Toast.LENGTH_SHORT).show()
                    );
                }
            }
        });
    }

    /**
     * Fetches the latest close for one symbol and shows it in the search card, then binds the
     * card's buttons to that item. Each call replaces the button listeners, so the buttons always
     * act on the most recently shown item.
     */
    private void fetchPriceAndDisplayInCard(String symbol, String name, String exchange) {
        String url = ApiClient.marketUrl() + "v8/finance/chart/" + symbol + "?interval=1d&range=1d";

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .addHeader("User-Agent", "Mozilla/5.0")
                .build();

        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                if (!isAdded()) return;
                requireActivity().runOnUiThread(() ->
                        Toast.makeText(requireContext(), "Failed to fetch stock price", Toast.LENGTH_SHORT).show()
                );
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                if (!response.isSuccessful() || response.body() == null) return;

                try {
                    JSONObject json = new JSONObject(response.body().string());
                    JSONArray results = json.getJSONObject("chart").getJSONArray("result");
                    if (results.length() == 0) return;

                    JSONObject result = results.getJSONObject(0);
                    JSONObject meta = result.getJSONObject("meta");
                    JSONArray closeArray = result.getJSONObject("indicators").getJSONArray("quote")
                            .getJSONObject(0).getJSONArray("close");

                    float actualPrice = (float) closeArray.getDouble(closeArray.length() - 1);
                    // The currency comes from the chart's metadata, defaulting to "USD" when
                    // absent, so it does not rely on the symbol's suffix.
                    String currency = meta.optString("currency", "USD");
                    String formattedPrice = String.format("%s%.2f", getCurrencySymbol(currency), actualPrice);
                    String country = getCountryFromExchange(exchange);

                    InvestmentItem item = new InvestmentItem(
                            symbol, name, country, formattedPrice,
                            actualPrice, actualPrice, new ArrayList<>(), 0, 0, new ArrayList<>(), currency
                    );

                    if (!isAdded()) return;
                    requireActivity().runOnUiThread(() -> {
                        tvSearchSymbol.setText(item.getName() + " (" + item.getSymbol() + ")");
                        tvSearchPrice.setText("Price: " + item.getFormattedPrice());
                        cardSearchResult.setVisibility(View.VISIBLE);

                        Button btnSearchBuy = cardSearchResult.findViewById(R.id.btnSearchBuy);
                        Button btnSearchSell = cardSearchResult.findViewById(R.id.btnSearchSell);
                        Button btnSearchChart = cardSearchResult.findViewById(R.id.btnSearchChart);
                        Button btnSearchFundamentals = cardSearchResult.findViewById(R.id.btnSearchFundamentals);
                        ImageButton btnSearchWatchlist = cardSearchResult.findViewById(R.id.btnSearchWatchlist);
                        // The card's buy and sell buttons open the same dialogs as the list rows.
                        btnSearchBuy.setOnClickListener(v -> showBuyDialog(item));
                        btnSearchSell.setOnClickListener(v -> showSellDialog(item));

                        btnSearchChart.setOnClickListener(v -> {
                            Intent intent = new Intent(requireContext(), ChartActivity.class);
                            // The charts and fundamentals screens receive the symbol under the
                            // extra key "symbol".
                            intent.putExtra("symbol", item.getSymbol());
                            startActivity(intent);
                        });

                        btnSearchFundamentals.setOnClickListener(v -> {
                            Intent intent = new Intent(requireContext(), FundamentalsActivity.class);
                            intent.putExtra("symbol", item.getSymbol());
                            startActivity(intent);
                        });

                        SharedPrefManager pref = SharedPrefManager.getInstance(requireContext());
                        btnSearchWatchlist.setOnClickListener(v -> {
                            // Membership is checked in the current watchlist's list, so the star
                            // toggles against whichever tab is selected when it is tapped.
                            boolean isAlreadyInWatchlist = watchlistMap.get(currentWatchlist).contains(item);

                            if (isAlreadyInWatchlist) {
                                removeStockFromWatchlist(item);
                                // Besides the Room-backed watchlist, the symbol is also added to
                                // or removed from a list kept by SharedPrefManager.
                                pref.removeFromWatchlist(item.getSymbol());
                                btnSearchWatchlist.setImageResource(R.drawable.ic_star_border);
                                Toast.makeText(requireContext(), "Removed from " + currentWatchlist, Toast.LENGTH_SHORT).show();
                            } else {
                                addStockToWatchlist(item);
                                pref.addToWatchlist(item.getSymbol());
                                btnSearchWatchlist.setImageResource(R.drawable.ic_star_filled);
                                Toast.makeText(requireContext(), "Added to " + currentWatchlist, Toast.LENGTH_SHORT).show();
                            }
                        });
                    });

                } catch (JSONException e) {
                    if (!isAdded()) return;
                    requireActivity().runOnUiThread(() ->
                            Toast.makeText(requireContext(), "Error parsing price data", Toast.LENGTH_SHORT).show()
                    );
                }
            }
        });
    }

    /**
     * Maps an exchange code from a search quote to a country name by exact, case-sensitive match;
     * any other code, including an empty one, gives "Unknown".
     */
    private String getCountryFromExchange(String exchange) {
        switch (exchange) {
            case "NMS": case "NYQ": case "PCX": case "BATS": return "United States";
            case "LSE": return "United Kingdom";
            case "TSE": return "Canada";
            case "FRA": return "Germany";
            case "NSE": case "BSE": return "India";
            case "ASX": return "Australia";
            default: return "Unknown";
        }
    }

    /**
     * Matches symbols case-insensitively by substring: the query "ns" keeps "abc.NS". An empty
     * query restores a full copy of fullList.
     */
    private void filterList(String query) {
        if (query.isEmpty()) {
            filteredList = new ArrayList<>(fullList);
        } else {
            filteredList.clear();
            for (InvestmentItem item : fullList) {
                if (item.getSymbol().toLowerCase().contains(query.toLowerCase())) {
                    filteredList.add(item);
                }
            }
        }
        adapter.updateList(filteredList);
    }

    private void updateLastUpdatedTime() {
        // Uses a 12-hour clock with an AM/PM marker, such as "03:45 PM", in the device locale.
        String time = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date());
        tvLastUpdated.setText("Last Updated: " + time);
    }

    /**
     * Checks suffixes in order and defaults to "USA". Only the Indian suffixes are also matched in
     * lowercase, so "abc.L" gives "UK" while "abc.l" gives "USA".
     */
    private String getCountryFromSymbol(String symbol) {
        return symbol.endsWith(".NS") || symbol.endsWith(".BO") ||
                symbol.endsWith(".ns") || symbol.endsWith(".bo") ? "India" :
                symbol.endsWith(".L") ? "UK" :
                        symbol.endsWith(".TO") ? "Canada" :
                                symbol.endsWith(".AX") ? "Australia" :
                                        symbol.endsWith(".HK") ? "Hong Kong" :
                                                symbol.endsWith(".T") ? "Japan" :
                                                        symbol.endsWith(".SS") || symbol.endsWith(".SZ") ? "China" :
                                                                symbol.endsWith(".KS") ? "South Korea" :
                                                                        symbol.endsWith(".DE") ? "Germany" : "USA";
    }

    /**
     * Turns a country name from getCountryFromSymbol into a display sign. Names from
     * getCountryFromExchange such as "United Kingdom" do not match these cases and get the default
     * "$".
     */
    private String getCurrencyFromCountry(String country) {
        switch (country) {
            case "India": return "₹";
            case "USA": return "$";
            case "UK": return "£";
            case "Canada": return "CA$";
            case "Australia": return "A$";
            case "Hong Kong": return "HK$";
            case "Japan": return "¥";
            case "China": return "¥";
            case "South Korea": return "₩";
            case "Germany": return "€";
            default: return "$";
        }
    }

    /**
     * Same suffix order as getCountryFromSymbol, but returns ISO currency codes; a symbol without
     * a listed suffix gives "USD".
     */
    private String getCurrencyFromSuffix(String symbol) {
        return symbol.endsWith(".NS") || symbol.endsWith(".BO") ||
                symbol.endsWith(".ns") || symbol.endsWith(".bo") ? "INR" :
                symbol.endsWith(".L") ? "GBP" :
                        symbol.endsWith(".TO") ? "CAD" :
                                symbol.endsWith(".AX") ? "AUD" :
                                        symbol.endsWith(".HK") ? "HKD" :
                                                symbol.endsWith(".T") ? "JPY" :
                                                        symbol.endsWith(".SS") || symbol.endsWith(".SZ") ? "CNY" :
                                                                symbol.endsWith(".KS") ? "KRW" :
                                                                        symbol.endsWith(".DE") ? "EUR" : "USD";
    }

    /**
     * Turns an ISO code into the same display signs as getCurrencyFromCountry; a code not listed,
     * such as "CHF", gives "$".
     */
    private String getCurrencySymbol(String currency) {
        switch (currency) {
            case "INR": return "₹";
            case "USD": return "$";
            case "GBP": return "£";
            case "CAD": return "CA$";
            case "AUD": return "A$";
            case "HKD": return "HK$";
            case "JPY": return "¥";
            case "CNY": return "¥";
            case "KRW": return "₩";
            case "EUR": return "€";
            default: return "$";
        }
    }
}
