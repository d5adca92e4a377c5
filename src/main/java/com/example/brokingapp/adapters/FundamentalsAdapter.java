/*
 * Lists stored fundamentals records, one row per FundamentalsEntity showing the name with its
 * symbol and the P/E and EPS values. A tapped row is reported to the caller through
 * OnItemClickListener as just that record's symbol.
 */
package com.example.brokingapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.brokingapp.R;
import com.example.brokingapp.database.FundamentalsEntity;

import java.util.List;

public class FundamentalsAdapter extends RecyclerView.Adapter<FundamentalsAdapter.FundamentalsViewHolder> {

    private final List<FundamentalsEntity> fundamentalsList;
    private final OnItemClickListener listener;

    /**
     * Receives only the symbol string of the tapped row, not the whole record.
     */
    public interface OnItemClickListener {
        void onItemClick(String symbol);
    }

    public FundamentalsAdapter(List<FundamentalsEntity> list, OnItemClickListener listener) {
        this.fundamentalsList = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FundamentalsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fundamentals, parent, false);
        return new FundamentalsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FundamentalsViewHolder holder, int position) {
        FundamentalsEntity item = fundamentalsList.get(position);
        // For name "Foo Corp" and symbol "FOO" this shows "Foo Corp (FOO)"; the P/E and EPS fields
        // are concatenated with Java's default string conversion, with no rounding applied.
        holder.textName.setText(item.name + " (" + item.symbol + ")");
        holder.textPE.setText("P/E: " + item.pe_ratio + " | EPS: $" + item.eps);

        // The listener is called without a null check, so the constructor must be given a non-null
        // one.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item.symbol));
    }

    @Override
    public int getItemCount() {
        return fundamentalsList.size();
    }

    static class FundamentalsViewHolder extends RecyclerView.ViewHolder {
        TextView textName, textPE;

        public FundamentalsViewHolder(@NonNull View itemView) {
            super(itemView);
            textName = itemView.findViewById(R.id.textFundamentalName);
            textPE = itemView.findViewById(R.id.textFundamentalPE);
        }
    }
}
