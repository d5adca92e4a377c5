/*
 * Shows market indices as item_stock_index rows with exchange, index name, approximate market cap,
 * and a live price and percent change when both are known. The list comes from the constructor or
 * later from updateStockIndexData. With the no-argument constructor it stays null and getItemCount
 * reports zero rows until a list is given. onDataFetched parses live values into the first index
 * in place and then redraws every row.
 */
package com.example.brokingapp.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.brokingapp.R;
import com.example.brokingapp.models.StockIndex;

import java.util.List;

public class StockIndexAdapter extends RecyclerView.Adapter<StockIndexAdapter.StockIndexViewHolder> {

    /**
     * Not final, because updateStockIndexData replaces it with a whole new list.
     */
    private List<StockIndex> stockIndices;

    public StockIndexAdapter(List<StockIndex> stockIndices) {
        this.stockIndices = stockIndices;
    }

    public StockIndexAdapter() {
    }

    @Override
    public StockIndexViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_index, parent, false);
        return new StockIndexViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StockIndexViewHolder holder, int position) {
        StockIndex stockIndex = stockIndices.get(position);

        // Set static data
        holder.tvExchangeName.setText(stockIndex.getExchangeName());
        holder.tvIndexName.setText(stockIndex.getIndexName());
        holder.tvMarketCap.setText(stockIndex.getApproxMarketCap());

        // Display fetched live price and change percentage
        if (stockIndex.getLivePrice() != null && stockIndex.getChangePercent() != null) {
            holder.tvLivePrice.setText(String.format("$%.2f", stockIndex.getLivePrice()));
            holder.tvChangePercent.setText(String.format("%+.2f%%", stockIndex.getChangePercent()));
        } else {
            // If live data is not available, show placeholder
            holder.tvLivePrice.setText("N/A");
            holder.tvChangePercent.setText("N/A");
        }
    }

    @Override
    public int getItemCount() {
        return stockIndices != null ? stockIndices.size() : 0;
    }

    // Method to update data dynamically
    public void updateStockIndexData(List<StockIndex> newStockIndices) {
        // The new list is used as given; passing null leaves zero rows through getItemCount.
        this.stockIndices = newStockIndices;
        notifyDataSetChanged();  // Notify adapter to refresh data
    }

    // Call this method when data is fetched to update UI
    public void onDataFetched(String livePrice, String changePercent) {
        // Log the fetched values
        Log.d("MarketData", "Live Price: " + livePrice);
        Log.d("MarketData", "Change Percent: " + changePercent);

        // Update the UI
        StockIndex stockIndex = stockIndices.get(0);  // Update the first item
        stockIndex.setLivePrice(Double.parseDouble(livePrice));
        stockIndex.setChangePercent(Double.parseDouble(changePercent));

        // Notify adapter to refresh data
        notifyDataSetChanged();
    }

    static class StockIndexViewHolder extends RecyclerView.ViewHolder {
        TextView tvExchangeName, tvIndexName, tvMarketCap, tvLivePrice, tvChangePercent;

        public StockIndexViewHolder(View itemView) {
            super(itemView);

            tvExchangeName = itemView.findViewById(R.id.tvExchangeName);
            tvIndexName = itemView.findViewById(R.id.tvIndexName);
            tvMarketCap = itemView.findViewById(R.id.tvMarketCap);
            tvLivePrice = itemView.findViewById(R.id.tvLivePrice);
            tvChangePercent = itemView.findViewById(R.id.tvChangePercent);
        }
    }
}
