/*
 * Shows a list of countries, each row holding the country's name and its own nested vertical list
 * of stock indices. onBindViewHolder reads the CountryStock at a position, sets the name, and
 * hands that country's index list to a fresh StockIndexAdapter inside the row's inner
 * RecyclerView.
 */
package com.example.brokingapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.brokingapp.R;
import com.example.brokingapp.models.CountryStock;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> {

    /**
     * Held by reference rather than copied, so changes made to this list elsewhere appear only
     * after the owner notifies the adapter.
     */
    private List<CountryStock> countryStockList;

    public CountryAdapter(List<CountryStock> countryStockList) {
        this.countryStockList = countryStockList;
    }

    @NonNull
    @Override
    public CountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the layout for each country item
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false);
        return new CountryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CountryViewHolder holder, int position) {
        CountryStock countryStock = countryStockList.get(position);
        holder.tvCountryName.setText(countryStock.getCountryName());  // Set country name

        // Set up the nested RecyclerView for stock indices
        StockIndexAdapter adapter = new StockIndexAdapter(countryStock.getStockIndices());
        holder.recyclerViewStockIndices.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        holder.recyclerViewStockIndices.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return countryStockList.size();
    }

    // ViewHolder for country item
    static class CountryViewHolder extends RecyclerView.ViewHolder {
        TextView tvCountryName;  // TextView for country name
        RecyclerView recyclerViewStockIndices;  // Nested RecyclerView for stock indices

        public CountryViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both views are looked up once per holder here, so binding does no view searches.
            tvCountryName = itemView.findViewById(R.id.tvCountryName);
            recyclerViewStockIndices = itemView.findViewById(R.id.recyclerViewStockIndices);
        }
    }
}
