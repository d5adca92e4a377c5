/*
 * Binds a list of StockModel rows into item_stock cards, each showing name, symbol, a
 * currency-prefixed price and the day's change coloured green, red or blue. onCreateViewHolder
 * inflates the card and StockViewHolder caches its views. onBindViewHolder hands each StockModel
 * to bind, which formats the text and wires the buttons. Buy and sell taps go to the
 * TradeClickListener with an action string, and chart taps start ChartActivity. The star icon is
 * set only after WatchlistManager answers asynchronously whether an InvestmentItem copy of the
 * stock is in the "Watchlist" list.
 */
package com.example.brokingapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.brokingapp.R;
import com.example.brokingapp.activities.ChartActivity;
import com.example.brokingapp.models.InvestmentItem;
import com.example.brokingapp.models.StockModel;
import com.example.brokingapp.utils.WatchlistManager;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public class StockAdapter extends RecyclerView.Adapter<StockAdapter.StockViewHolder> {
    /**
     * The caller's list is stored by reference, not copied, and getItemCount and onBindViewHolder
     * read it directly, so the caller must follow any change to it with a notify call.
     */
    private final List<StockModel> stockList;
    /**
     * Used for colours, Toasts, WatchlistManager.getInstance and starting ChartActivity, so it
     * must stay valid as long as rows can be bound or tapped.
     */
    private final Context context;
    private final TradeClickListener listener; // For buy/sell actions
    /**
     * Receives only add requests; removals are done by the adapter itself through
     * WatchlistManager.
     */
    private final OnWatchlistActionListener watchlistActionListener;

    public StockAdapter(Context context, List<StockModel> stockList, TradeClickListener listener, OnWatchlistActionListener watchlistActionListener) {
        this.context = context;
        this.stockList = stockList;
        this.listener = listener;
        this.watchlistActionListener = watchlistActionListener;
    }

    @NonNull
    @Override
    public StockViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_stock, parent, false);
        return new StockViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StockViewHolder holder, int position) {
        StockModel stock = stockList.get(position);
        holder.bind(stock);
    }

    @Override
    public int getItemCount() {
        return stockList.size();
    }

    public interface TradeClickListener {
        void onTradeClick(StockModel stock, String action); // "buy" or "sell"
    }

    public interface OnWatchlistActionListener {
        void onRequestAddToWatchlist(InvestmentItem item);
    }

    /**
     * Builds a fresh item on every call. The price is narrowed to float, and a null country or
     * currency becomes "USA" or "USD", so the watchlist item always carries both.
     */
    private InvestmentItem convertToInvestmentItem(StockModel stock) {
        InvestmentItem item = new InvestmentItem();
        item.setSymbol(stock.getSymbol());
        item.setName(stock.getName());
        item.setPrice((float)stock.getPrice());
        item.setCountry(stock.getCountry() != null ? stock.getCountry() : "USA");
        item.setCurrency(stock.getCurrency() != null ? stock.getCurrency() : "USD");
        return item;
    }

    /**
     * Gives the prefix for bind's price text, for example "INR" gives "₹", shown as "₹ 12.50". JPY
     * and CNY share "¥", and any unlisted code comes back as itself plus a space.
     */
    private String getCurrencySymbol(String currencyCode) {
        // Missing currency is treated as USD, as in convertToInvestmentItem
        if (currencyCode == null) {
            return "$";
        }
        switch(currencyCode) {
            case "INR": return "₹";
            case "USD": return "$";
            case "EUR": return "€";
            case "GBP": return "£";
            case "JPY": return "¥";
            case "CNY": return "¥";
            case "BRL": return "R$";
            case "AUD": return "A$";
            case "KRW": return "₩";
            default: return currencyCode + " ";
        }
    }

    /**
     * Not static, so bind can reach the adapter's context, listeners and helper methods.
     */
    public class StockViewHolder extends RecyclerView.ViewHolder {
        TextView nameText, symbolText, priceText, changeText;
        MaterialButton btnChart, btnBuy, btnSell;
        ImageView changeIcon, starWatchlistIcon;
        LinearLayout changeContainer;

        public StockViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.stockNameText);
            symbolText = itemView.findViewById(R.id.stockSymbolText);
            priceText = itemView.findViewById(R.id.stockPriceText);
            changeText = itemView.findViewById(R.id.stockChangeText);
            changeIcon = itemView.findViewById(R.id.stockChangeIcon);
            changeContainer = itemView.findViewById(R.id.stockChangeContainer);
            starWatchlistIcon = itemView.findViewById(R.id.starWatchlistIcon);
            btnChart = itemView.findViewById(R.id.btnChart);
            btnBuy = itemView.findViewById(R.id.btnBuy);
            btnSell = itemView.findViewById(R.id.btnSell);
        }

        /**
         * Runs again on recycled holders, so it sets each text, colour, arrow visibility and
         * button listener on every call rather than relying on a previous stock's values.
         */
        public void bind(StockModel stock) {
            nameText.setText(stock.getName());
            symbolText.setText(stock.getSymbol());
            String currencySymbol = getCurrencySymbol(stock.getCurrency());
            priceText.setText(String.format("%s %.2f", currencySymbol, stock.getPrice()));

            // Calculate change percentage
            float change = (float)stock.getPriceChange();
            // The stored change is an absolute move, so the earlier price is found by subtraction.
            // Price 110 with change 10 gives a previous price of 100 and 10%. A previous price of
            // 0 gives 0% rather than dividing by zero.
            float previousPrice = (float)(stock.getPrice() - change);
            float changePercent = (previousPrice != 0) ? (change / previousPrice) * 100 : 0;

            // Format change text
            String changeStr = String.format("%+.2f (%.2f%%)", change, changePercent);
            // A positive change gets an explicit sign, so the example gives "+10.00 (10.00%)".
            // Price 100 with change -5 gives "-5.00 (-4.76%)".
            changeText.setText(changeStr);

            // Set colors based on change value
            if (change > 0) {
                int green = ContextCompat.getColor(context, android.R.color.holo_green_dark);
                changeText.setTextColor(green);
                priceText.setTextColor(green);
                changeIcon.setImageResource(R.drawable.ic_arrow_up);
                changeIcon.setVisibility(View.VISIBLE);
            } else if (change < 0) {
                int red = ContextCompat.getColor(context, android.R.color.holo_red_dark);
                changeText.setTextColor(red);
                priceText.setTextColor(red);
                changeIcon.setImageResource(R.drawable.ic_arrow_down);
                changeIcon.setVisibility(View.VISIBLE);
            } else {
                // Only an exactly zero change reaches this branch; it uses the app's blue and
                // hides the arrow altogether.
                int blue = ContextCompat.getColor(context, R.color.blue);
                changeText.setTextColor(blue);
                priceText.setTextColor(blue);
                changeIcon.setVisibility(View.GONE);
            }

            // Set click listeners
            btnBuy.setOnClickListener(v -> listener.onTradeClick(stock, "buy"));
            btnSell.setOnClickListener(v -> listener.onTradeClick(stock, "sell"));
            // Opens the chart screen from the adapter's context, passing the symbol and name under
            // the extra keys "symbol" and "name".
            btnChart.setOnClickListener(v -> {
                Intent intent = new Intent(context, ChartActivity.class);
                intent.putExtra("symbol", stock.getSymbol());
                intent.putExtra("name", stock.getName());
                context.startActivity(intent);
            });

            // Converted once per bind and captured by both the async callback and the star tap, so
            // the membership check, the removal and the add request all use the same values.
            InvestmentItem item = convertToInvestmentItem(stock);

            // Check watchlist status before setting the star icon
                WatchlistManager.getInstance(context)
                    .isInWatchlistAsync("Watchlist", item, isInWatchlist -> {
                        // Verify starWatchlistIcon is not null
                        if (starWatchlistIcon != null) {
                            // Set the correct star icon based on state
                            starWatchlistIcon.setImageResource(isInWatchlist ? 
                                R.drawable.ic_star_filled : R.drawable.ic_star_border);

                            // Removal happens here at once. Adding is delegated to the listener
                            // and does nothing when no listener was given. The one-element array
                            // keeps the state a removal leaves, so the next tap asks to add.
                            final boolean[] inWatchlist = {isInWatchlist};
                            starWatchlistIcon.setOnClickListener(v -> {
                                if (inWatchlist[0]) {
                                    // Remove from watchlist
                                    WatchlistManager.getInstance(context)
                                        .removeStock("Watchlist", item);
                                    inWatchlist[0] = false;
                                    starWatchlistIcon.setImageResource(R.drawable.ic_star_border);
                                    Toast.makeText(context, "Removed from Watchlist", Toast.LENGTH_SHORT).show();
                                } else {
                                    // Add to watchlist
                                    if (watchlistActionListener != null) {
                                        // The listener is expected to do the add and any later
                                        // icon change; inWatchlist stays false here, so repeated
                                        // taps keep asking to add.
                                        watchlistActionListener.onRequestAddToWatchlist(item);
                                    }
                                }
                            });
                        } else {
                            // The row is still shown; only the star stays without an icon or tap
                            // handling from this bind.
                            Log.e("StockAdapter", "starWatchlistIcon is null — check layout ID in item_stock.xml");
                        }
                    });
        }

    }
}
