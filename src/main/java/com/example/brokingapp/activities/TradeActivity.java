package com.example.brokingapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import com.example.brokingapp.R;
import com.example.brokingapp.database.AppDatabase;

/**
 * Shows the symbol, price and action passed in the intent, and reads an order quantity.
 */
public class TradeActivity extends AppCompatActivity {
    private TextView tvSymbol, tvPrice, tvAction;
    private EditText etQuantity;
    private Button btnPlaceOrder;

    private AppDatabase db;
    private String symbol, action;
    private double currentPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade);

        tvSymbol = findViewById(R.id.tvSymbol);
        tvPrice = findViewById(R.id.tvPrice);
        tvAction = findViewById(R.id.tvAction);
        etQuantity = findViewById(R.id.etQuantity);
        btnPlaceOrder = findViewById(R.id.btnPlaceOrder);

        Intent intent = getIntent();
        symbol = intent.getStringExtra("symbol");
        action = intent.getStringExtra("action");
        // The price shows 0.0 when the "price" extra is absent.
        currentPrice = intent.getDoubleExtra("price", 0.0);

        tvSymbol.setText(symbol);
        tvPrice.setText("Current Price: \u20b9" + currentPrice);
        tvAction.setText(action);

        // This opens "app_db", a different database file from the "broking-db" used by
        // FundamentalsActivity.
        db = Room.databaseBuilder(getApplicationContext(),
                        AppDatabase.class, "app_db")
                .allowMainThreadQueries()
                .build();

        btnPlaceOrder.setOnClickListener(v -> {
            String qtyStr = etQuantity.getText().toString().trim();
            // Empty input flags the field and stops before parsing.
            if (qtyStr.isEmpty()) {
                etQuantity.setError("Enter quantity");
                return;
            }
            // parseInt throws NumberFormatException on text that is not a whole int. For example,
            // "1.5" or "3000000000" both throw.
            Integer.parseInt(qtyStr);
        });
    }
}
