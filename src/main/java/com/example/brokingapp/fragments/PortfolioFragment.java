/*
 * Shows the logged-in user's holdings in a searchable, refreshable list with invested, market and
 * profit totals, and lets the user export them to CSV or place buy and sell trades. onViewCreated
 * reads the user id, wires the adapter, search box, refresh gesture and export button, then calls
 * fetchPortfolioData. Each successful fetch replaces portfolioList, pushes it to the adapter and
 * recomputes the totals. A buy or sell tap first converts the holding's current price to USD
 * through CurrencyConverter, and only then builds and shows the trade dialog. Confirming the
 * dialog calls performTrade, which posts a TradeRequest and refetches the portfolio when it
 * succeeds.
 */
package com.example.brokingapp.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.brokingapp.R;
import com.example.brokingapp.adapters.PortfolioAdapter;
import com.example.brokingapp.models.ApiResponse;
import com.example.brokingapp.models.PortfolioItem;
import com.example.brokingapp.models.PortfolioResponse;
import com.example.brokingapp.network.ApiClient;
import com.example.brokingapp.network.ApiService;
import com.example.brokingapp.network.CurrencyConverter;
import com.example.brokingapp.network.SharedPrefManager;
import com.example.brokingapp.network.TradeRequest;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PortfolioFragment extends Fragment {
    private RecyclerView recyclerView;
    private PortfolioAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Starts empty and is handed to the adapter at creation; fetchPortfolioData later replaces it
     * with the server's list, and the CSV export always reads whatever list this field holds at
     * that moment.
     */
    private List<PortfolioItem> portfolioList = new ArrayList<>();
    private Context context;
    /**
     * Read from the "user_session" preferences in onViewCreated and used for fetching;
     * performTrade reads its own id from SharedPrefManager instead.
     */
    private int userId;
    private EditText searchView;
    private ImageButton btnExportCSV;
    private ApiService apiService;
    /**
     * Passed to requestPermissions when asking for write-storage access on devices older than
     * Android 10.
     */
    private static final int REQUEST_CODE_WRITE_EXTERNAL = 101;

    // Totals
    private TextView txtInvestedValue, txtCurrentMarketValue, txtTotalValue;

    /**
     * One converter instance is shared by the buy and sell dialogs for the price lookup done
     * before each dialog opens.
     */
    private CurrencyConverter currencyConverter = new CurrencyConverter();

    /**
     * Uses the default locale's currency layout but swaps in the given ISO code, so symbol
     * placement follows the device while the symbol follows the code.
     */
    private String formatAsCurrency(float price, String currencyCode) {
        try {
            NumberFormat format = NumberFormat.getCurrencyInstance();
            format.setCurrency(Currency.getInstance(currencyCode));
            return format.format(price);
        } catch (IllegalArgumentException e) {
            // Currency.getInstance throws IllegalArgumentException for an unknown code, so the
            // result falls back to the code, a space and the raw float, for example "XYZ 12.5".
            return currencyCode + " " + price;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_portfolio, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Cached so the network and converter callbacks can show toasts and build dialogs without
        // calling requireContext again.
        context = requireContext();
        recyclerView = view.findViewById(R.id.recyclerViewPortfolio);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        searchView = view.findViewById(R.id.searchViewPortfolio);
        btnExportCSV = view.findViewById(R.id.btnExportCSV);

        // Totals
        txtInvestedValue = view.findViewById(R.id.txtInvestedValue);
        txtCurrentMarketValue = view.findViewById(R.id.txtCurrentMarketValue);
        txtTotalValue = view.findViewById(R.id.txtTotalValue);

        SharedPreferences prefs = context.getSharedPreferences("user_session", Context.MODE_PRIVATE);
        // -1 marks a missing id; when it is missing, returning here skips all the setup below, so
        // no list, search, refresh, export handler or initial fetch is installed.
        userId = prefs.getInt("user_id", -1);
        if (userId == -1) {
            Toast.makeText(context, "User not logged in", Toast.LENGTH_SHORT).show();
            return;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter owns the displayed rows and forwards each row's buy and sell taps to the
        // matching dialog.
        adapter = new PortfolioAdapter(context, portfolioList, new PortfolioAdapter.OnTradeListener() {
            @Override
            public void onBuyClick(PortfolioItem item) {
                showBuyDialog(item);
            }

            @Override
            public void onSellClick(PortfolioItem item) {
                showSellDialog(item);
            }
        });
        recyclerView.setAdapter(adapter);

        apiService = ApiClient.getApi();

        // Pull-to-refresh reruns the same fetch used on first load.
        swipeRefreshLayout.setOnRefreshListener(this::fetchPortfolioData);

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on the full current text at every keystroke, so clearing the box
                // restores the unfiltered rows through the adapter's filter.
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        btnExportCSV.setOnClickListener(v -> {
            // From Android 10 on, the export runs immediately; on older versions the write
            // permission is checked first, and a click without it only requests the permission, so
            // nothing is exported on that click.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                exportPortfolioToCSV();
            } else {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(requireActivity(),
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_CODE_WRITE_EXTERNAL);
                } else {
                    exportPortfolioToCSV();
                }
            }
        });

        fetchPortfolioData();
    }

    private void exportPortfolioToCSV() {
        // Writes into the app-specific Documents directory under a fixed name, and FileWriter
        // truncates an existing file, so each export replaces the previous one.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "portfolio.csv");
        NumberFormat format = NumberFormat.getCurrencyInstance();
        try (FileWriter writer = new FileWriter(file)) {
            writer.append("Symbol,Name,Quantity,Price,Current Value\n");
            for (PortfolioItem item : portfolioList) {
                // A name is quoted only when it contains a comma, with inner quotes doubled, so
                // Foo, "A" becomes "Foo, ""A"""; the Price column is the buy price and the last
                // column is current price times quantity.
                writer.append(item.getSymbol()).append(",")
                        .append(item.getName() != null && item.getName().contains(",") ? '"' + item.getName().replace("\"", "\"\"") + '"' : item.getName()).append(",")
                        .append(String.valueOf(item.getQuantity())).append(",")
                        .append(String.valueOf(item.getBuyPrice())).append(",")
                        .append(String.valueOf(item.getCurrentPrice() * item.getQuantity())).append("\n");
            }
            // Shown only when every row was written; an IOException skips the toast and is only
            // logged under the "CSV" tag.
            Toast.makeText(context, "Exported to: " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Log.e("CSV", "Export failed", e);
        }
    }

    /**
     * Sums invested and market values over all holdings, dividing each by its conversion rate so
     * holdings priced in different currencies add up as USD amounts.
     */
    private void updateTotalValue(List<PortfolioItem> portfolioList) {
        if (portfolioList == null) {
            return;
        }

        double totalInvestedUsd = 0;
        double totalMarketUsd = 0;

        for (PortfolioItem item : portfolioList) {
            // find rate for this holding
            double rate = item.getConversionRate();
            // A zero or negative rate, including an unset one, is treated as 1, so that holding is
            // counted unchanged instead of dividing by zero.
            if (rate <= 0) rate = 1.0;

            // use buy price as the invested price
            double investedPriceUsd = item.getBuyPrice() * item.getQuantity() / rate;
            totalInvestedUsd += investedPriceUsd;

            // use current price
            double marketPriceUsd = item.getCurrentPrice() * item.getQuantity() / rate;
            totalMarketUsd += marketPriceUsd;
        }

        // Example: market 120 and invested 100 give 20, shown as "Profit: $20.00"; a result of
        // exactly zero is labelled Profit, and a negative one is shown as a positive amount under
        // "Loss".
        double profitUsd = totalMarketUsd - totalInvestedUsd;

        txtInvestedValue.setText(String.format(Locale.US, "Invested: $%.2f", totalInvestedUsd));
        txtCurrentMarketValue.setText(String.format(Locale.US, "Market: $%.2f", totalMarketUsd));
        String label = profitUsd >= 0 ? "Profit" : "Loss";
        txtTotalValue.setText(String.format(Locale.US, "%s: $%.2f", label, Math.abs(profitUsd)));
    }


    public void fetchPortfolioData() {
        // The refresh spinner stays on until either callback turns it off, so both paths must
        // reset it.
        swipeRefreshLayout.setRefreshing(true);
        apiService.getPortfolio(userId).enqueue(new Callback<PortfolioResponse>() {
            @Override
            public void onResponse(Call<PortfolioResponse> call, Response<PortfolioResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null) {
                    // The field now points at the server's list, so the later export and totals
                    // use the same data the adapter shows.
                    portfolioList = response.body().getHoldings();
                    adapter.updateData(portfolioList);
                    updateTotalValue(portfolioList);
                } else {
                    // Reached for a non-2xx status or an empty body; the previous list and totals
                    // are left as they were.
                    Toast.makeText(context, "Failed to fetch portfolio", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PortfolioResponse> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(context, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Picks the USD pair for the exchange named by the symbol's suffix; checks run in order and
     * the first match wins, so ".MI" and ".DE" both give the euro pair, and any other suffix, US
     * tickers included, gets "USDUSD=X".
     */
    private String getCurrencyPairFromSymbol(String symbol) {
        if (symbol.endsWith(".NS") || symbol.endsWith(".BO")) return "USDINR=X";
        if (symbol.endsWith(".T")) return "USDJPY=X";
        if (symbol.endsWith(".SZ") || symbol.endsWith(".SS")) return "USDCNY=X";
        if (symbol.endsWith(".L")) return "USDGBP=X";
        if(symbol.endsWith(".MI")) return "USDEUR=X";
        if(symbol.endsWith(".SA")) return "USDBRL=X";
        if (symbol.endsWith(".AX")) return "USDAUD=X";
        if (symbol.endsWith(".KS")) return "USDKRW=X";
        if(symbol.endsWith(".DE")) return "USDEUR=X";
        return "USDUSD=X"; // For US stocks
    }
    /**
     * The dialog is created and shown only inside the conversion success callback, so a failed
     * conversion shows a toast and no dialog at all.
     */
    private void showBuyDialog(PortfolioItem item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Buy " + item.getName());

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_trade, null);
        builder.setView(dialogView);

        final EditText quantityInput = dialogView.findViewById(R.id.edit_quantity);
        final Spinner tradeTypeSpinner = dialogView.findViewById(R.id.spinner_trade_type);
        final TextView priceInfo = dialogView.findViewById(R.id.price_info);
        final TextView tradeBreakdown = dialogView.findViewById(R.id.trade_breakdown);

        ArrayAdapter<CharSequence> tradeTypeAdapter = ArrayAdapter.createFromResource(
                context, R.array.trade_types, android.R.layout.simple_spinner_item);
        tradeTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tradeTypeSpinner.setAdapter(tradeTypeAdapter);

        String pair = getCurrencyPairFromSymbol(item.getSymbol());

        currencyConverter.convertToUSD(pair, item.getCurrentPrice(), new CurrencyConverter.CurrencyCallback() {
            @Override
            public void onSuccess(Double usdPrice) {
                // A fragment that has been detached by the time the rate arrives has no activity,
                // so the result is dropped instead of building a dialog.
                if (getActivity() == null) {
                    return;
                }
                // The UI work is posted to the main thread through runOnUiThread.
                getActivity().runOnUiThread(() -> {


                    priceInfo.setText("USD Price: $" + String.format(Locale.US, "%.2f", usdPrice));

                    // Recomputes the cost preview after every edit of the quantity, using the USD
                    // price captured from this conversion.
                    quantityInput.addTextChangedListener(new TextWatcher() {
                        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
                        @Override
                        public void afterTextChanged(Editable s) {
                            updateBuyBreakdown(s.toString().trim(), usdPrice, item, tradeTypeSpinner, tradeBreakdown);
                        }
                    });

                    // Also recomputes when the trade type changes, so the preview's type line
                    // matches the spinner.
                    tradeTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            updateBuyBreakdown(quantityInput.getText().toString().trim(), usdPrice, item, tradeTypeSpinner, tradeBreakdown);
                        }
                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {}
                    });

                    // Add buttons AFTER setting up listeners
                    builder.setPositiveButton("Buy", null);
                    builder.setNegativeButton("Cancel", null);

                    final AlertDialog dialog = builder.create();
                    dialog.show();

                    // The positive button is given a null listener and then overridden after show,
                    // because the built-in listener would dismiss the dialog even on invalid
                    // input; getButton only returns the button once the dialog is shown.
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                        String qtyStr = quantityInput.getText().toString().trim();
                        int qty;
                        try {
                            qty = Integer.parseInt(qtyStr);
                            // Zero and negative quantities go through the same catch as unparsable
                            // text, so all three show "Invalid quantity" and keep the dialog open.
                            if (qty <= 0) throw new NumberFormatException();
                        } catch (NumberFormatException e) {
                            Toast.makeText(context, "Invalid quantity", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The spinner's label is lowercased before being sent; performTrade
                        // compares it to "intraday" ignoring case.
                        String tradeType = tradeTypeSpinner.getSelectedItem().toString().toLowerCase();
                        performTrade(item, qty, "buy", usdPrice, tradeType);
                        dialog.dismiss();
                    });
                });
            }

            @Override
            public void onError(String error) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() ->
                            Toast.makeText(context, "Currency conversion failed: " + error, Toast.LENGTH_SHORT).show());
                }
            }
        });

    }

    /**
     * Preview only: trade value plus a 0.01% charge plus a flat 0.25 brokerage. Example: quantity
     * 10 at $50 gives 500 + 0.05 + 0.25 = $500.30.
     */
    private void updateBuyBreakdown(String qtyStr, double usdPrice, PortfolioItem item,
                                    Spinner tradeTypeSpinner, TextView tradeBreakdown) {

        try {
            int qty = Integer.parseInt(qtyStr);
            if (qty > 0) {
                double tradeValue = qty * usdPrice;
                double tradeCharge = tradeValue * 0.0001;
                double brokerage = 0.25;
                double totalCost = tradeValue + tradeCharge + brokerage;

                String breakdown = String.format(Locale.US,
                        "Buy %d x %s @ $%.2f\nType: %s\nTrade Value: $%.2f\n" +
                                "Charges: $%.4f (0.01%%) + $%.2f\nTotal Cost: $%.2f",
                        qty, item.getSymbol(), usdPrice,
                        tradeTypeSpinner.getSelectedItem().toString().toLowerCase(),
                        tradeValue, tradeCharge, brokerage, totalCost);

                tradeBreakdown.setText(breakdown);
            } else {
                tradeBreakdown.setText("Quantity must be > 0");
            }
        } catch (NumberFormatException e) {
            // An empty field also throws NumberFormatException, so clearing the quantity shows
            // this message.
            tradeBreakdown.setText("Invalid quantity");
        }
    }

    /**
     * Same flow as the buy dialog, but the preview subtracts charges and the confirm button sends
     * the "sell" action.
     */
    private void showSellDialog(PortfolioItem item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Sell " + item.getName());

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_trade, null);
        builder.setView(dialogView);

        final EditText quantityInput = dialogView.findViewById(R.id.edit_quantity);
        final Spinner tradeTypeSpinner = dialogView.findViewById(R.id.spinner_trade_type);
        final TextView priceInfo = dialogView.findViewById(R.id.price_info);
        final TextView tradeBreakdown = dialogView.findViewById(R.id.trade_breakdown);

        ArrayAdapter<CharSequence> tradeTypeAdapter = ArrayAdapter.createFromResource(
                context, R.array.trade_types, android.R.layout.simple_spinner_item);
        tradeTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tradeTypeSpinner.setAdapter(tradeTypeAdapter);

        String pair = getCurrencyPairFromSymbol(item.getSymbol());

        currencyConverter.convertToUSD(pair, item.getCurrentPrice(), new CurrencyConverter.CurrencyCallback() {
            @Override
            public void onSuccess(Double usdPrice) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {

                    priceInfo.setText("USD Price: $" + String.format(Locale.US, "%.2f", usdPrice));

                    quantityInput.addTextChangedListener(new TextWatcher() {
                        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
                        @Override
                        public void afterTextChanged(Editable s) {
                            updateSellBreakdown(s.toString().trim(), usdPrice, item, tradeTypeSpinner, tradeBreakdown);
                        }
                    });

                    tradeTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            updateSellBreakdown(quantityInput.getText().toString().trim(), usdPrice, item, tradeTypeSpinner, tradeBreakdown);
                        }
                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {}
                    });

                    // ✅ Add buttons AFTER listeners
                    builder.setPositiveButton("Sell", null);
                    builder.setNegativeButton("Cancel", null);

                    final AlertDialog dialog = builder.create();
                    dialog.show();

                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                        String qtyStr = quantityInput.getText().toString().trim();
                        int qty;
                        try {
                            qty = Integer.parseInt(qtyStr);
                            if (qty <= 0) throw new NumberFormatException();
                        } catch (NumberFormatException e) {
                            Toast.makeText(context, "Invalid quantity", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        String tradeType = tradeTypeSpinner.getSelectedItem().toString().toLowerCase();
                        performTrade(item, qty, "sell", usdPrice, tradeType);
                        dialog.dismiss();
                    });
                });
            }

            @Override
            public void onError(String error) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() ->
                            Toast.makeText(context, "Currency conversion failed: " + error, Toast.LENGTH_SHORT).show());
                }
            }
        });
    }

    private void updateSellBreakdown(String qtyStr, double usdPrice, PortfolioItem item, Spinner tradeTypeSpinner, TextView tradeBreakdown) {

        try {
            int qty = Integer.parseInt(qtyStr);
            if (qty > 0) {
                double tradeValue = qty * usdPrice;
                double tradeCharge = tradeValue * 0.0001; // 0.01% of trade value
                double brokerage = 0.25;
                // Example: quantity 10 at $50 gives 500 − 0.05 − 0.25 = $499.70 net.
                double totalGain = tradeValue - tradeCharge - brokerage;

                String breakdown = String.format(Locale.US,
                        "Sell %d x %s @ $%.2f\nType: %s\nTrade Value: $%.2f\n" +
                                "Charges: -$%.4f (0.01%%) - $%.2f\nNet Gain: $%.2f",
                        qty, item.getSymbol(), usdPrice,
                        tradeTypeSpinner.getSelectedItem().toString().toLowerCase(),
                        tradeValue, tradeCharge, brokerage, totalGain);

                tradeBreakdown.setText(breakdown);
            } else {
                tradeBreakdown.setText("Quantity must be > 0");
            }
        } catch (NumberFormatException e) {
            tradeBreakdown.setText("Invalid quantity");
        }
    }


    private void performTrade(PortfolioItem item, int quantity, String action, double usdPrice, String tradeType) {
        // Read again at trade time from SharedPrefManager, separate from the userId field used for
        // fetching.
        int userId = SharedPrefManager.getInstance(requireContext()).getUserId();
        if (userId == -1) {
            Toast.makeText(requireContext(), "No user logged in", Toast.LENGTH_SHORT).show();
            return;
        }

        double tradeValue = quantity * usdPrice;
        if (tradeType.equalsIgnoreCase("intraday")) {
            // Intraday triples the value used for charges. Example: 10 at $50 gives 500 × 3 =
            // 1500, a charge of 0.15, and a total cost of $1500.40.
            tradeValue = tradeValue * 3;
        }
        double tradeCharge = tradeValue * 0.0001; // 0.01% of trade value
        double brokerage = 0.25;
        double totalCost = tradeValue + tradeCharge + brokerage;

        // The computed total and charges appear only in this toast; the request below carries the
        // price, quantity and type, not the cost.
        Toast.makeText(requireContext(),
                String.format(Locale.US, "%s %d x %s @ $%.2f\nType: %s\nTotal Cost: $%.2f\n(Charges: $%.4f + $%.2f)",
                        action.toUpperCase(), quantity, item.getSymbol(),
                        usdPrice, tradeType, totalCost, tradeCharge, brokerage),
                Toast.LENGTH_LONG).show();

        // The USD price is narrowed to float for the request, so very precise prices lose digits.
        TradeRequest tradeRequest = new TradeRequest(
                userId,
                item.getSymbol(),
                item.getName(),
                action,
                (float) usdPrice,
                quantity,
                tradeType
        );
        apiService.executeTrade(tradeRequest).enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call,
                                       Response<ApiResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        // Refetching makes the list and totals reflect the executed trade.
                        fetchPortfolioData();
                    } else {
                        // Covers a non-2xx status or an empty body; the portfolio is not refetched
                        // in that case.
                        Toast.makeText(context, "Trade failed", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    // A network or conversion failure shows the throwable's message and leaves the
                    // displayed portfolio unchanged.
                    Toast.makeText(context, "Trade error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

    }
}
