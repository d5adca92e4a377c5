/*
 * Records orders locally for the symbol, action and price passed in the intent. onCreate shows
 * those values and opens the database. Each tap on the order button checks the quantity and
 * inserts one TradeEntity with a computed total and a timestamp. The screen stays open afterwards,
 * so several orders can be placed in a row.
 */
package com.example.brokingapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import com.example.brokingapp.R;
import com.example.brokingapp.database.AppDatabase;
import com.example.brokingapp.database.TradeEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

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
        // A missing "price" extra gives 0.0, and trades are then saved with a price and total of
        // zero.
        currentPrice = intent.getDoubleExtra("price", 0.0);

        tvSymbol.setText(symbol);
        // The double is shown in its default text form, so 1500.0 displays as "1500.0" after the
        // currency sign.
        tvPrice.setText("Current Price: \u20b9" + currentPrice);
        tvAction.setText(action);

        // This opens "app_db", a different database file from the "broking-db" used by
        // FundamentalsActivity; it is closed in onDestroy.
        db = Room.databaseBuilder(getApplicationContext(),
                        AppDatabase.class, "app_db")
                .allowMainThreadQueries()
                .build();

        // An empty field sets an error on the input and returns without saving.
        btnPlaceOrder.setOnClickListener(v -> {
            String qtyStr = etQuantity.getText().toString().trim();
            if (qtyStr.isEmpty()) {
                etQuantity.setError("Enter quantity");
                return;
            }
            // Text that is not a whole int, such as "1.5" or "3000000000", is flagged, not ordered.
            int quantity;
            try {
                quantity = Integer.parseInt(qtyStr);
            } catch (NumberFormatException e) {
                etQuantity.setError("Enter a whole number");
                return;
            }
            TradeEntity trade = new TradeEntity();
            trade.symbol = symbol;
            trade.action = action;
            // price is stored narrowed to float, while total uses the full double: 1234.56 with
            // quantity 3 gives a total of about 3703.68.
            trade.price = (float) currentPrice;
            trade.quantity = quantity;
            trade.total = currentPrice * quantity;
            // Uses the device's default time zone; Locale.US keeps the digits ASCII whatever the
            // device language.
            trade.timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            // The insert runs on the main thread, which allowMainThreadQueries permits.
            db.tradeDao().insert(trade);
            Toast.makeText(this, "Order placed: " + action + " " + quantity + " " + symbol, Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onCreate always assigns db before returning, so it is set by the time this runs.
        db.close();
    }
}
