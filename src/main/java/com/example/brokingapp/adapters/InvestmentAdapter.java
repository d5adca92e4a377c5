/*
 * Renders tradable instruments as rows with symbol, name, country, price and a colored percent
 * change, plus per-row buttons. Taps are routed outward: refresh sends the row's adapter position,
 * buy and sell send the item to OnTradeClickListener, and the star and long press send add or
 * remove requests to OnWatchlistToggleListener. Chart and fundamentals start their activities
 * directly from the stored context with symbol and name extras. updateList swaps in a new list and
 * redraws everything, and the star's filled state comes from whether currentWatchlistItems
 * contains the bound item.
 */
package com.example.brokingapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.brokingapp.R;
import com.example.brokingapp.activities.ChartActivity;
import com.example.brokingapp.activities.FundamentalsActivity;
import com.example.brokingapp.models.InvestmentItem;

import java.util.List;

public class InvestmentAdapter extends RecyclerView.Adapter<InvestmentAdapter.InvestmentViewHolder> {

    /**
     * Used both to inflate rows and as the source for startActivity in the chart and fundamentals
     * buttons.
     */
    private final Context context;
    private List<InvestmentItem> itemList;
    private final OnRefreshClickListener refreshClickListener;
    private final OnTradeClickListener tradeClickListener;
    private final OnWatchlistToggleListener toggleListener;
    /**
     * Membership is checked with List.contains, so it relies on InvestmentItem's equals; the
     * constructor and updateList set it together with itemList.
     */
    private List<InvestmentItem> currentWatchlistItems; // Watchlist items
    private final OnWatchlistSelectListener watchlistSelectListener;

    public InvestmentAdapter(Context context, List<InvestmentItem> itemList,
                             OnRefreshClickListener refreshClickListener,
                             OnTradeClickListener tradeClickListener,
                             OnWatchlistToggleListener toggleListener,
                             OnWatchlistSelectListener watchlistSelectListener) {
        this.context = context;
        this.itemList = itemList;
        this.refreshClickListener = refreshClickListener;
        this.tradeClickListener = tradeClickListener;
        this.toggleListener = toggleListener;
        this.watchlistSelectListener = watchlistSelectListener;
        this.currentWatchlistItems = itemList; // Initialize with the full list
    }

    /**
     * Replaces the list reference rather than copying it, and redraws all rows since no diff is
     * computed.
     */
    public void updateList(List<InvestmentItem> newList) {
        this.itemList = newList;
        this.currentWatchlistItems = newList;
        notifyDataSetChanged();
    }


    /**
     * Looks up by position in the current list; an out-of-range position, such as one stored
     * before updateList shrank the list, throws IndexOutOfBoundsException.
     */
    public InvestmentItem getItemAt(int position) {
        return itemList.get(position);
    }

    @NonNull
    @Override
    public InvestmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_investment, parent, false);
        return new InvestmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InvestmentViewHolder holder, int position) {
        InvestmentItem item = itemList.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return itemList != null ? itemList.size() : 0;
    }

    class InvestmentViewHolder extends RecyclerView.ViewHolder {

        private final TextView symbolText;
        private final TextView nameText;
        private final TextView countryText;
        private final TextView priceText;
        private final TextView changeText;
        private final ImageButton refreshButton;
        private final Button chartButton;
        private final Button fundamentalsButton;
        private final Button btnBuy;
        private final Button btnSell;
        private final ImageView starWatchlistIcon;

        public InvestmentViewHolder(@NonNull View itemView) {
            super(itemView);
            symbolText = itemView.findViewById(R.id.textSymbol);
            nameText = itemView.findViewById(R.id.textName);
            countryText = itemView.findViewById(R.id.textCountry);
            priceText = itemView.findViewById(R.id.textPrice);
            changeText = itemView.findViewById(R.id.changeText);
            refreshButton = itemView.findViewById(R.id.buttonRefresh);
            chartButton = itemView.findViewById(R.id.buttonChart);
            fundamentalsButton = itemView.findViewById(R.id.buttonFundamentals);
            btnBuy = itemView.findViewById(R.id.btnBuy);
            btnSell = itemView.findViewById(R.id.btnSell);
            starWatchlistIcon = itemView.findViewById(R.id.starWatchlistIcon); // Get reference to the icon
        }

        public void bind(InvestmentItem item) {
            symbolText.setText(item.getSymbol());
            nameText.setText(item.getName());
            countryText.setText(item.getCountry());
            priceText.setText(item.getFormattedPrice());

            // For example 1.236f prints as "1.24%" (default locale) and takes the positive color,
            // while exactly 0 is shown gray.
            float change = item.getPercentChange();
            changeText.setText(String.format("%.2f%%", change));

            if (change > 0) {
                changeText.setTextColor(Color.parseColor("#4CAF50")); // Green
            } else if (change < 0) {
                changeText.setTextColor(Color.parseColor("#F44336")); // Red
            } else {
                changeText.setTextColor(Color.GRAY);
            }

            refreshButton.setOnClickListener(v -> {
                if (refreshClickListener != null) {
                    // getAdapterPosition is read at click time, not bind time, so it reflects
                    // moves since binding; it is RecyclerView.NO_POSITION (-1) if the row is no
                    // longer laid out.
                    refreshClickListener.onRefreshClick(getAdapterPosition());
                }
            });

            chartButton.setOnClickListener(v -> {
                // ChartActivity and FundamentalsActivity receive the same two extras under the
                // keys "symbol" and "name".
                Intent intent = new Intent(context, ChartActivity.class);
                intent.putExtra("symbol", item.getSymbol());
                intent.putExtra("name", item.getName());
                context.startActivity(intent);
            });

            fundamentalsButton.setOnClickListener(v -> {
                Intent intent = new Intent(context, FundamentalsActivity.class);
                intent.putExtra("symbol", item.getSymbol());
                intent.putExtra("name", item.getName());
                context.startActivity(intent);
            });

            // Buy and Sell Button Listeners
            btnBuy.setOnClickListener(v -> {
                if (tradeClickListener != null) {
                    tradeClickListener.onBuyClick(item);
                }
            });

            btnSell.setOnClickListener(v -> {
                if (tradeClickListener != null) {
                    tradeClickListener.onSellClick(item);
                }
            });

            // Check if the item is in the watchlist
            boolean isInWatchlist = currentWatchlistItems != null && currentWatchlistItems.contains(item);

            // Set initial star state and listeners
            starWatchlistIcon.setImageResource(isInWatchlist ? R.drawable.ic_star_filled : R.drawable.ic_star_border);

            // isInWatchlist is captured at bind time, so a tap asks for the opposite of the state
            // drawn, e.g. a filled star requests removal; the icon itself is not changed here and
            // only updates when the row is rebound.
            starWatchlistIcon.setOnClickListener(v -> {
                if (toggleListener != null) {
                    toggleListener.onToggle(item, !isInWatchlist); // Pass the opposite status
                }
            });

            // Long click removes the item from the watchlist
            itemView.setOnLongClickListener(v -> {
                // The long press is consumed (true) only when a toggle listener exists, otherwise
                // it passes on to other handlers; it requests removal whatever the star shows.
                if (toggleListener != null) {
                    toggleListener.onToggle(item, false); // Always try to remove on long click
                    return true;
                }
                return false;
            });
        }
    }

    public interface OnWatchlistToggleListener {
        /**
         * isAdding is true to add the item to the watchlist and false to remove it.
         */
        void onToggle(InvestmentItem item, boolean isAdding);
    }

    public interface OnRefreshClickListener {
        /**
         * The position may be NO_POSITION, so implementations should check it before passing it to
         * getItemAt.
         */
        void onRefreshClick(int position);
    }

    public interface OnTradeClickListener {
        void onBuyClick(InvestmentItem item);
        void onSellClick(InvestmentItem item);
    }

    public interface OnWatchlistSelectListener {
        void onSelectWatchlist(InvestmentItem item);
    }
}
