package com.example.brokingapp.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.brokingapp.R;
import com.example.brokingapp.models.PortfolioItem;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

/**
 * Portfolio rows with profit/loss, searchable by symbol or name. portfolioList holds every item
 * and filteredList the shown subset; adapter positions always index filteredList.
 */
public class PortfolioAdapter extends RecyclerView.Adapter<PortfolioAdapter.PortfolioViewHolder> implements Filterable {

    private static final String TAG = "PortfolioAdapter"; // Tag for logging
    private final Context context;
    private List<PortfolioItem> portfolioList;         // Original list
    private List<PortfolioItem> filteredList;          // List for filtering
    private final OnTradeListener listener;            // Listener for buy/sell actions

    public interface OnTradeListener {
        void onBuyClick(PortfolioItem item);
        void onSellClick(PortfolioItem item);
    }

    public PortfolioAdapter(Context context, List<PortfolioItem> portfolioList, OnTradeListener listener) {
        this.context = context;
        // Copied, so later changes to the caller's list do not reach the adapter; updateData is
        // how the contents change.
        this.portfolioList = new ArrayList<>(portfolioList); // Keep a copy
        this.filteredList = new ArrayList<>(portfolioList);
        this.listener = listener;
    }

    /**
     * newList must be non-null. Any active search is dropped: every new item is shown, even if
     * search text is still entered.
     */
    public void updateData(List<PortfolioItem> newList) {
        this.portfolioList.clear();
        this.portfolioList.addAll(newList);
        this.filteredList.clear(); // Also update filteredList initially
        this.filteredList.addAll(newList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PortfolioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_portfolio, parent, false);
        return new PortfolioViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PortfolioViewHolder holder, int position) {
        // Use filteredList for binding
        PortfolioItem item = filteredList.get(position);

        // Set Symbol and Name
        holder.txtSymbol.setText(item.getSymbol() != null ? item.getSymbol() : "N/A");
        holder.txtName.setText(item.getName() != null ? item.getName() : "Unknown");
        // Locale.US keeps Western digits whatever the device locale.
        holder.txtQty.setText(String.format(Locale.US, "Qty: %d", item.getQuantity()));

        // Ensure currency code is valid, default to USD if necessary
        String currencyCode = (item.getCurrency() == null || item.getCurrency().isEmpty()) ? "USD" : item.getCurrency();

        double buyPrice = item.getBuyPrice();
        double currentPrice = item.getCurrentPrice(); // Price in original currency
        int quantity = item.getQuantity();
        double conversionRate = item.getConversionRate(); // Get conversion rate
        // Taken from the item as it is; it is not worked out here from conversionRate.
        double usdValue = item.getUsdValue();             // Get USD value

        // Display Buy Price
        holder.txtBuyPrice.setText("Buy: " + formatAsCurrency(buyPrice, currencyCode));

        // Display Current Price (in original currency) with the conversion rate
        holder.txtCurrentPrice.setText("Current: " + formatAsCurrency(currentPrice, currencyCode) + String.format(Locale.US, " (1 USD = %.2f %s)", conversionRate, currencyCode));

        // Calculate Profit/Loss
        double profitLoss = (currentPrice - buyPrice) * quantity;
        // Example: buy 10.00, current 12.50, qty 4 gives P/L (12.50 - 10.00) * 4 = 10.00 and 10 /
        // 40 * 100 = 25.00%. A zero cost basis gives 0%.
        double percentage = (buyPrice * quantity != 0) ? ((profitLoss / (buyPrice * quantity)) * 100) : 0; // Avoid division by zero
        // NaN still gets through the zero check above, e.g. from a NaN price.
        if (Double.isNaN(percentage) || Double.isInfinite(percentage)) {
            percentage = 0; // Handle potential NaN/Infinity
        }

        // Display Profit/Loss String with Percentage and USD value
        String profitLossStr = String.format(Locale.US, "P/L: %s (%.2f%%)\nUSD Value: %s",
                formatAsCurrency(profitLoss, currencyCode),
                percentage,
                formatAsCurrency(usdValue, "USD"));
        holder.textProfitLoss.setText(profitLossStr);

        // Set Text Color based on Profit/Loss
        if (profitLoss > 0) {
            // Colour follows the unrounded value, so a P/L of -0.001 is red even though it prints
            // as zero.
            holder.textProfitLoss.setTextColor(ContextCompat.getColor(context, R.color.green));
        } else if (profitLoss < 0) {
            holder.textProfitLoss.setTextColor(ContextCompat.getColor(context, R.color.red));
        } else {
            holder.textProfitLoss.setTextColor(ContextCompat.getColor(context, R.color.blue)); // Default color
        }

        // Set Click Listeners for Buy/Sell buttons
        holder.btnBuy.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBuyClick(item); // Pass the correct item from filteredList
            }
        });

        holder.btnSell.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSellClick(item); // Pass the correct item from filteredList
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return filteredList != null ? filteredList.size() : 0;
    }

    // --- Filterable Implementation ---
    @Override
    public Filter getFilter() {
        // android.widget.Filter runs performFiltering on a worker thread and publishResults on the
        // main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String filterPattern = "";
                if (constraint != null) {
                    // Matching is a case-insensitive substring test on the trimmed text, so " aap
                    // " matches "AAPL". Null or blank text restores the full list.
                    filterPattern = constraint.toString().toLowerCase(Locale.getDefault()).trim();
                }

                List<PortfolioItem> tempList = new ArrayList<>();
                if (filterPattern.isEmpty()) {
                    // If filter pattern is empty, show all items from original list
                    tempList.addAll(portfolioList);
                } else {
                    // Filter items based on symbol or name
                    for (PortfolioItem item : portfolioList) {
                        // A null symbol or name becomes "", which never matches non-empty text.
                        String symbol = (item.getSymbol() != null) ? item.getSymbol().toLowerCase(Locale.getDefault()) : "";
                        String name = (item.getName() != null) ? item.getName().toLowerCase(Locale.getDefault()) : "";

                        if (symbol.contains(filterPattern) || name.contains(filterPattern)) {
                            tempList.add(item);
                        }
                    }
                }

                FilterResults results = new FilterResults();
                results.values = tempList;
                return results;
            }

            @SuppressLint("NotifyDataSetChanged")
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Check if results.values is a List and cast it safely
                if (results.values instanceof List) {
                    try {
                        // filteredList is replaced, not changed in place, so portfolioList is
                        // never altered by filtering.
                        filteredList = (List<PortfolioItem>) results.values;
                    } catch (ClassCastException e) {
                        // This should ideally not happen if performFiltering is correct
                        Log.e(TAG, "Failed to cast filter results", e);
                        filteredList = new ArrayList<>(portfolioList); // Fallback to full list on error
                    }
                } else {
                    // Handle unexpected results object
                    filteredList = new ArrayList<>(portfolioList); // Fallback
                }
                // Membership can change anywhere in the list, so every row is redrawn.
                notifyDataSetChanged(); // Update the RecyclerView
            }
        };
    }


    // --- Helper Methods ---

    private String formatAsCurrency(double price, String currencyCode) {
        // A null code throws here. onBindViewHolder already turns null and empty codes into USD.
        if (currencyCode.isEmpty()) {
            Log.w(TAG, "Currency code is empty, defaulting to USD for formatting.");
            currencyCode = "USD"; // Default
        }
        // An unknown code such as "XYZ" makes Currency.getInstance throw IllegalArgumentException,
        // and the result reads "XYZ 12.50 (Error)".
        try {
            // Use Locale.US for consistent formatting of the numeric part
            NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);
            // Set the currency based on the code provided
            formatter.setCurrency(Currency.getInstance(currencyCode.toUpperCase(Locale.ROOT)));
            // Example: 1234.5 in USD gives "$1,234.50". Fraction digits follow the currency's
            // default, so JPY shows none.
            return formatter.format(price);
        } catch (IllegalArgumentException e) {
            // This catches invalid currency codes used with setCurrency()
            Log.e(TAG, "Failed to format currency for code: " + currencyCode + ", price: " + price, e);
            // Fallback formatting
            return String.format(Locale.US, "%s %.2f (Error)", currencyCode, price);
        } catch (Exception e) {
            // Catch other potential errors
            Log.e(TAG, "Unexpected error formatting currency for code: " + currencyCode + ", price: " + price, e);
            return String.format(Locale.US, "%s %.2f (Error)", currencyCode, price);
        }
    }

    // --- ViewHolder ---
    public static class PortfolioViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each id must exist in item_portfolio; a missing one leaves its field null and binding
         * throws.
         */
        TextView txtSymbol, txtName, txtQty, txtBuyPrice, txtCurrentPrice, textProfitLoss;
        Button btnBuy, btnSell;

        public PortfolioViewHolder(@NonNull View itemView) {
            super(itemView);
            txtSymbol = itemView.findViewById(R.id.txtSymbol);
            txtName = itemView.findViewById(R.id.txtName);
            txtQty = itemView.findViewById(R.id.txtQty);
            txtBuyPrice = itemView.findViewById(R.id.txtBuyPrice);
            txtCurrentPrice = itemView.findViewById(R.id.txtCurrentPrice);
            textProfitLoss = itemView.findViewById(R.id.txtProfitLoss);
            btnBuy = itemView.findViewById(R.id.btnBuy);
            btnSell = itemView.findViewById(R.id.btnSell);
        }
    }
}
