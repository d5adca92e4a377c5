/*
 * Lists a fixed set of market indices with their latest value and change, filters them by typed
 * text, and opens IndexStocksActivity for the tapped index. Each refresh sends one chart request
 * per symbol and gathers the parsed IndexModel entries in a synchronized list. Once every request
 * has answered, it copies them into allIndexList and into the list the adapter holds. The search
 * filter reads only allIndexList and rewrites indexList, so filtering sends no requests.
 */
package com.example.brokingapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.brokingapp.network.ApiClient;
import com.example.brokingapp.R;
import com.example.brokingapp.activities.IndexStocksActivity;
import com.example.brokingapp.adapters.IndexAdapter;
import com.example.brokingapp.models.ChartResponse;
import com.example.brokingapp.models.IndexModel;
import com.example.brokingapp.network.YahooChartApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HomeFragment extends Fragment {

    private RecyclerView indexRecycler;
    private IndexAdapter indexAdapter;
    /**
     * This is the same instance passed to IndexAdapter. It is only cleared and refilled in place,
     * so the adapter keeps seeing its contents.
     */
    private final List<IndexModel> indexList = new ArrayList<>();
    // Full result of the last fetch; the search filter works on this list
    private final List<IndexModel> allIndexList = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    private List<String> allIndexSymbols;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);

        EditText searchView = view.findViewById(R.id.searchViewPortfolio);
        // Arrays.asList gives a fixed-size list; these 14 symbols mean 14 requests per refresh.
        allIndexSymbols = Arrays.asList("^NSEI", "^N225", "399001.SZ", "^BSESN", "^IXIC", "^DJI", "^FTSE", "^TWII", "FTSEMIB.MI", "^BVSP", "^AXJO", "^KS11", "^GDAXI", "^GSPC");

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke. An empty query matches every item, because
                // contains("") is true.
                filterIndexList(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Setup RecyclerView
        indexRecycler = view.findViewById(R.id.indexRecycler);
        // A tap passes the index's symbol and name as extras.
        indexAdapter = new IndexAdapter(indexList, index -> {
            Intent intent = new Intent(getContext(), IndexStocksActivity.class);
            intent.putExtra("symbol", index.getSymbol());
            intent.putExtra("name", index.getName());
            startActivity(intent);
        });

        indexRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        indexRecycler.setAdapter(indexAdapter);

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // The swipe gesture shows the spinner by itself, so only the fetch is started here.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            fetchMultipleIndices(allIndexSymbols);
        });

        // Fetch data after view creation
        swipeRefreshLayout.post(() -> {
            swipeRefreshLayout.setRefreshing(true);
            fetchMultipleIndices(allIndexSymbols);
        });

        return view;
    }

    private void filterIndexList(String query) {
        List<IndexModel> filteredList = new ArrayList<>();
        // Both sides are lower-cased, so "dji" matches the symbol "^DJI". Before the first fetch
        // finishes, allIndexList is empty and so is the result.
        String lowerCaseQuery = query.toLowerCase();

        for (IndexModel item : allIndexList) {
            if (item.getName().toLowerCase().contains(lowerCaseQuery) ||
                    item.getSymbol().toLowerCase().contains(lowerCaseQuery)) {
                filteredList.add(item);
            }
        }

        updateRecyclerView(filteredList);
    }

    private void updateRecyclerView(List<IndexModel> newList) {
        indexList.clear();
        indexList.addAll(newList);
        indexAdapter.notifyDataSetChanged();
    }

    private void fetchMultipleIndices(List<String> symbols) {
        // A new Retrofit is built on each refresh, with callbacks delivered on
        // ApiClient.MAIN_THREAD.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.marketUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ApiClient.MAIN_THREAD)
                .build();

        YahooChartApi api = retrofit.create(YahooChartApi.class);
        // The list is synchronized because callbacks may add entries from the executor's threads,
        // and its lock also guards the answer count.
        List<IndexModel> tempList = Collections.synchronizedList(new ArrayList<>());

        // A one-element array lets the anonymous callbacks change the count. Each request adds
        // one, either in the finally block below or in onFailure.
        final int[] fetchedCount = {0};
        int totalSymbols = symbols.size();

        for (String symbol : symbols) {
            api.getChartData(symbol, "1m", "1d").enqueue(new Callback<ChartResponse>() {
                @Override
                public void onResponse(Call<ChartResponse> call, Response<ChartResponse> response) {
                    try {
                        // If any level of the response is missing, a warning is logged and no
                        // entry is added for that symbol.
                        if (response.isSuccessful() && response.body() != null
                                && response.body().chart != null
                                && response.body().chart.result != null
                                && !response.body().chart.result.isEmpty()) {

                            ChartResponse.Result result = response.body().chart.result.get(0);

                            if (result.indicators != null && result.indicators.quote != null
                                    && !result.indicators.quote.isEmpty()
                                    && result.indicators.quote.get(0).close != null) {

                                List<Double> prices = result.indicators.quote.get(0).close;

                                // Entries are built only when the last close is present; otherwise
                                // the symbol is skipped without a log.
                                if (prices != null && prices.size() >= 1
                                        && prices.get(prices.size() - 1) != null) {
                                    Double latestClose = prices.get(prices.size() - 1);

                                    // The previous close is the second-to-last point. With a
                                    // single point or a null there, it falls back to the latest
                                    // value, which makes the change 0.
                                    Double previousClose = (prices.size() > 1 && prices.get(prices.size() - 2) != null)
                                            ? prices.get(prices.size() - 2)
                                            : latestClose;

                                    double value = latestClose;
                                    // For example, a latest of 101 and a previous of 100 give a
                                    // delta of 1 and a percent of 1.0.
                                    double delta = value - previousClose;
                                    double deltaPercent = previousClose != 0 ? (delta / previousClose) * 100 : 0.0;

                                    // Without meta the name falls back to the symbol, and the
                                    // currency and time zone fall back to "N/A".
                                    String name = (result.meta != null && result.meta.longName != null)
                                            ? result.meta.longName : symbol;

                                    String currency = (result.meta != null && result.meta.currency != null)
                                            ? result.meta.currency : "N/A";

                                    String timeZone = (result.meta != null && result.meta.exchangeTimezoneName != null)
                                            ? result.meta.exchangeTimezoneName : "N/A";

                                    // Entries are added in the order the answers arrive, not in
                                    // symbol order, so the order can change between refreshes.
                                    tempList.add(new IndexModel(name, symbol, value, delta, deltaPercent, currency, timeZone));
                                }
                            }

                        } else {
                            Log.w("IndexFetch", "Invalid response for symbol: " + symbol);
                        }
                    } catch (Exception e) {
                        Log.e("IndexFetch", "Error parsing data for symbol: " + symbol, e);
                    } finally {
                        // The count sits in finally, so parse exceptions and skipped symbols still
                        // count toward totalSymbols.
                        synchronized (tempList) {
                            fetchedCount[0]++;
                            // If the fragment is no longer attached, requireActivity would throw,
                            // so the finished result is dropped.
                            if (fetchedCount[0] == totalSymbols && isAdded()) {
                                requireActivity().runOnUiThread(() -> {
                                    // The new results replace the old full list, so a symbol that
                                    // failed this time disappears until a later refresh succeeds.
                                    allIndexList.clear();
                                    allIndexList.addAll(tempList);
                                    // This shows every result, whatever text is in the search box.
                                    updateRecyclerView(new ArrayList<>(tempList));
                                    swipeRefreshLayout.setRefreshing(false);
                                });
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ChartResponse> call, Throwable t) {
                    Log.e("IndexFetch", "Failed to fetch: " + symbol, t);
                    synchronized (tempList) {
                        fetchedCount[0]++;
                        if (fetchedCount[0] == totalSymbols && isAdded()) {
                            // Failures count too, so a failing symbol still lets the list be
                            // published and the spinner stop once every request has answered.
                            requireActivity().runOnUiThread(() -> {
                                allIndexList.clear();
                                allIndexList.addAll(tempList);
                                updateRecyclerView(new ArrayList<>(tempList));
                                swipeRefreshLayout.setRefreshing(false);
                            });
                        }
                    }
                }
            });
        }
    }
}
