/*
 * Lists stored TradeEntity records as item_trade cards showing symbol, quantity, price, timestamp,
 * upper-cased action, company name, total and trade type. A missing action, name or type shows as
 * N/A, and a missing total shows as 0.00. Open trades show an Exit button that hands the trade to
 * OnTradeExitClickListener, while exited trades hide it. updateList swaps in a new list and
 * redraws every row.
 */
package com.example.brokingapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.brokingapp.R;
import com.example.brokingapp.database.TradeEntity;

import java.util.ArrayList;
import java.util.List;

public class TradeAdapter extends RecyclerView.Adapter<TradeAdapter.TradeViewHolder> {

    /**
     * The constructor stores the list as given; only updateList replaces null with an empty list.
     */
    private List<TradeEntity> tradeList;
    private OnTradeExitClickListener exitClickListener;

    public interface OnTradeExitClickListener {
        void onExitClick(TradeEntity trade);
    }

    public TradeAdapter(List<TradeEntity> tradeList, OnTradeExitClickListener listener) {
        this.tradeList = tradeList;
        this.exitClickListener = listener;
    }

    @NonNull
    @Override
    public TradeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_trade, parent, false);
        return new TradeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TradeViewHolder holder, int position) {
        TradeEntity trade = tradeList.get(position);

        holder.textSymbol.setText(trade.symbol);
        holder.textQuantity.setText("Quantity: " + trade.quantity);
        // Two decimals with a fixed dollar sign, so 123.456 shows "Price: $123.46".
        holder.textPrice.setText("Price: $" + String.format("%.2f", trade.price));

        holder.textTimestamp.setText(trade.timestamp);
        holder.textAction.setText("Action: " + (trade.action != null ? trade.action.toUpperCase() : "N/A"));
        holder.textCompanyName.setText("Company: " + (trade.name != null ? trade.name : "N/A"));
        // Shows the stored total as it is, without working it out from quantity and price; a null
        // total prints "Total: $0.00".
        holder.textTotal.setText("Total: $" + String.format("%.2f", trade.total != null ? trade.total.doubleValue() : 0.0));

        // Set trade type
        holder.textTradeType.setText("Trade Type: " + (trade.type != null ? trade.type : "N/A"));

        // Show or hide Exit button based on isExited
        if (trade.isExited) {
            holder.btnExitTrade.setVisibility(View.GONE);
        } else {
            // Visibility is set on both branches because one holder may be reused for exited and
            // open trades.
            holder.btnExitTrade.setVisibility(View.VISIBLE);
            holder.btnExitTrade.setOnClickListener(v -> {
                // Checked at tap time, so a tap with no listener does nothing.
                if (exitClickListener != null) {
                    exitClickListener.onExitClick(trade);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return tradeList.size();
    }

    public void updateList(List<TradeEntity> newList) {
        // Replacing null with an empty list means getItemCount never reads a null list after an
        // update.
        this.tradeList = newList != null ? newList : new ArrayList<>();
        notifyDataSetChanged();
    }

    static class TradeViewHolder extends RecyclerView.ViewHolder {
        TextView textSymbol, textQuantity, textPrice, textTimestamp;
        TextView textCompanyName, textAction, textTotal;
        Button btnExitTrade;
        TextView textTradeType;
        public TradeViewHolder(@NonNull View itemView) {
            super(itemView);
            textSymbol = itemView.findViewById(R.id.textSymbol);
            textQuantity = itemView.findViewById(R.id.quantity);
            textPrice = itemView.findViewById(R.id.price);
            textTimestamp = itemView.findViewById(R.id.textTimestamp);
            textCompanyName = itemView.findViewById(R.id.textCompanyName);
            textAction = itemView.findViewById(R.id.textAction);
            textTotal = itemView.findViewById(R.id.textTotal);
            btnExitTrade = itemView.findViewById(R.id.btnExitTrade);
            textTradeType = itemView.findViewById(R.id.textTradeType);
        }
    }
}
