/*
 * Lists every stored trade and narrows the list as the user types or picks a filter. onCreate
 * loads all rows once into allTrades and passes them to TradeAdapter. Both the search box and the
 * spinner call filterTrades, which builds a new filtered list from allTrades and hands it to the
 * adapter, so filtering never changes the full list.
 */
package com.example.brokingapp.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.brokingapp.R;
import com.example.brokingapp.adapters.TradeAdapter;
import com.example.brokingapp.database.AppDatabase;
import com.example.brokingapp.database.TradeEntity;

import java.util.ArrayList;
import java.util.List;

public class MyTradesActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private TradeAdapter adapter;
    private EditText searchInput;
    private Spinner filterSpinner;

    /**
     * Master list read once in onCreate; trades saved later appear only when the activity is
     * created again.
     */
    private List<TradeEntity> allTrades = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_trades);

        recyclerView = findViewById(R.id.recyclerView);
        searchInput = findViewById(R.id.searchInput);
        filterSpinner = findViewById(R.id.filterSpinner);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        AppDatabase db = AppDatabase.getInstance(getApplicationContext());
        allTrades = db.tradeDao().getAll();
        adapter = new TradeAdapter(allTrades, null);
        recyclerView.setAdapter(adapter);
        // Filtering runs after every edit, so each keystroke rescans the whole list.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) { filterTrades(); }
        });

        filterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                filterTrades();
            }
            @Override public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    private void filterTrades() {
        // Matching is a case-insensitive substring test on the symbol: "inf" matches "INFY", and
        // an empty search matches every trade.
        String searchText = searchInput.getText().toString().toLowerCase();
        String filterValue = filterSpinner.getSelectedItem().toString();

        List<TradeEntity> filteredList = new ArrayList<>();
        for (TradeEntity trade : allTrades) {
            boolean matchesSearch = trade.symbol.toLowerCase().contains(searchText);
            // The spinner entry "All" turns off the action test; any other entry must equal the
            // trade's action ignoring case, so "Buy" matches "BUY".
            boolean matchesFilter = filterValue.equals("All") || trade.action.equalsIgnoreCase(filterValue);

            if (matchesSearch && matchesFilter) {
                filteredList.add(trade);
            }
        }
        adapter.updateList(filteredList);
    }
}
