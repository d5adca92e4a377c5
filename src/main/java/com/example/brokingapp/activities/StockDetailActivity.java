/*
 * Shows the ticker passed in the "stockSymbol" extra and a name line built from it; no market data
 * is loaded.
 */
package com.example.brokingapp.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.brokingapp.R;

public class StockDetailActivity extends AppCompatActivity {
    private TextView stockSymbolTextView;
    private TextView stockNameTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_detail);

        stockSymbolTextView = findViewById(R.id.textStockSymbol);
        stockNameTextView = findViewById(R.id.textStockName);

        String stockSymbol = getIntent().getStringExtra("stockSymbol");
        // Without the extra, both views keep whatever text the layout gives them.
        if (stockSymbol != null) {
            stockSymbolTextView.setText(stockSymbol);
            stockNameTextView.setText("Stock Name for " + stockSymbol);
        }
    }
}
