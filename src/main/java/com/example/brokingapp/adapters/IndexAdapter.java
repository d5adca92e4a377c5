/*
 * Displays market indices, one row per IndexModel, with name, symbol, price with currency,
 * currency and timezone lines, and a signed change line colored by direction. onBindViewHolder
 * delegates all drawing to IndexViewHolder.bind, which also attaches the click handler that passes
 * the whole IndexModel back to the caller.
 */
package com.example.brokingapp.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.brokingapp.R;
import com.example.brokingapp.models.IndexModel;

import java.util.List;

public class IndexAdapter extends RecyclerView.Adapter<IndexAdapter.IndexViewHolder> {

    /**
     * Kept by reference, and the adapter has no method to replace it, so callers change this list
     * and notify the adapter themselves.
     */
    private final List<IndexModel> indexList;
    private final OnItemClickListener listener;

    public IndexAdapter(List<IndexModel> indexList, OnItemClickListener listener) {
        this.indexList = indexList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public IndexViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_index, parent, false);
        return new IndexViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IndexViewHolder holder, int position) {
        IndexModel index = indexList.get(position);
        holder.bind(index, listener);
    }

    @Override
    public int getItemCount() {
        return indexList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(IndexModel index);
    }

    static class IndexViewHolder extends RecyclerView.ViewHolder {

        TextView textViewName, textViewSymbol, textViewPrice, textViewChange;

        public IndexViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(R.id.textViewIndexName);
            textViewSymbol = itemView.findViewById(R.id.textViewIndexSymbol);
            textViewPrice = itemView.findViewById(R.id.textViewIndexPrice);
            textViewChange = itemView.findViewById(R.id.textViewIndexChange);
        }

        public void bind(IndexModel index, OnItemClickListener listener) {
            textViewName.setText(index.getName());
            textViewSymbol.setText(index.getSymbol());

            // Display formatted price (e.g., USD 1234.56)
            String formattedPrice = String.format("%s %.2f", index.getCurrency(), index.getPrice());
            // The price was rounded to two places using the device's default locale, so the
            // decimal separator can differ by region.
            textViewPrice.setText(formattedPrice);

            // Show extra info (currency and timezone)
            TextView textViewCurrency = itemView.findViewById(R.id.textViewCurrency);
            // These two views are found on every bind rather than cached in the holder like the
            // other four.
            TextView textViewTimezone = itemView.findViewById(R.id.textViewTimezone);
            textViewCurrency.setText("Currency: " + index.getCurrency());
            textViewTimezone.setText("Timezone: " + index.getTimezone());

            // Handle price change and percent change colors
            double change = index.getPriceChange();
            double percent = index.getPercentChange();
            // Zero change counts as a rise, so it gets the up marker and the rising color.
            boolean isUp = change >= 0;

            String arrow = isUp ? "\ud83d\udd3c" : "\ud83d\udd3d";

            // For change -3.456 and percent -0.12, isUp is false and the text becomes the down
            // marker followed by "-3.46 (-0.12%)"; the %% prints a literal percent sign.
            String changeText = String.format("%s %.2f (%.2f%%)", arrow, change, percent);
            textViewChange.setText(changeText);
            textViewChange.setTextColor(isUp ? Color.parseColor("#388E3C") : Color.parseColor("#D32F2F"));

            // Click listener
            itemView.setOnClickListener(v -> listener.onItemClick(index));
        }
    }
}
