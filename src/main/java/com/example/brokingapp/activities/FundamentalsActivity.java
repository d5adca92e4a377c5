/*
 * Shows one instrument's quote and profile fields, and keeps them in a local Room table so a saved
 * copy can appear before the network answers. onCreate reads the symbol from the intent, shows any
 * cached row for it, then calls fetchFundamentals, which is also what a swipe-to-refresh triggers.
 * fetchFundamentals requests the chart JSON and copies meta and quote values into a
 * FundamentalsEntity as labelled strings. It stores that entity and hands it to updateUI; an HTTP
 * error, a parse error or a transport failure goes to showErrorFallback instead. updateUI is the
 * only method that writes the text views, so initViews must have run before either path can reach
 * it.
 */
package com.example.brokingapp.activities;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.brokingapp.R;
import com.example.brokingapp.database.AppDatabase;
import com.example.brokingapp.database.FundamentalsEntity;
import com.example.brokingapp.network.ApiClient;
import com.example.brokingapp.network.ApiService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FundamentalsActivity extends AppCompatActivity {
    /**
     * One text view per displayed entity field; updateUI writes all of them on each call, and
     * initViews must bind every one before that first call.
     */
    private TextView symbolText, nameText, marketCapText, peRatioText, epsText,
            dividendText, week52Text, sectorText, descriptionText,
            fiftyTwoWeekHighText, fiftyTwoWeekLowText,
            dayHighText, dayLowText, volumeText, previousCloseText,
            priceHintText, exchangeNameText, fullExchangeNameText,
            instrumentTypeText, currencyText, timezoneText, exchangeTimezoneNameText;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private AppDatabase db;
    /**
     * Raw ticker from the intent, without the "Symbol: " label that stored rows carry; it is used
     * for the cache key, for each request and by the error fallback.
     */
    private String symbol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fundamentals);

        // Binding must come before the cache read below, which can call updateUI straight away.
        initViews();

        symbol = getIntent().getStringExtra("symbol");
        // A missing or empty extra ends the activity before the database opens or any request is
        // sent.
        if (symbol == null || symbol.isEmpty()) {
            Toast.makeText(this, "Symbol not provided", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Main-thread queries are allowed, so the cache read here and the insert in the callback
        // run on the UI thread. Any schema change without a migration drops the cached rows. The
        // database is closed in onDestroy.
        db = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "broking-db")
                .fallbackToDestructiveMigration().allowMainThreadQueries().build();

        // Show cached data first, then refresh from the network
        FundamentalsEntity cached = db.fundamentalsDao().get("Symbol: " + symbol);
        // The lookup key is built the same way as entity.symbol in fetchFundamentals: ticker AAPL
        // gives "Symbol: AAPL" in both places.
        if (cached != null) updateUI(cached);

        // A fetch always follows, even when a cached row was shown, so the cached copy only covers
        // the wait for the network.
        fetchFundamentals(symbol);

        // Each pull reruns the same fetch; both result callbacks stop the refresh indicator.
        swipeRefreshLayout.setOnRefreshListener(() -> fetchFundamentals(symbol));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // db is still null when onCreate finished early on a missing symbol.
        if (db != null) db.close();
    }

    /**
     * Shows the progress bar and requests one day of chart data for the ticker. The call ends in
     * one of two ways: an entity that is stored and displayed, or the fallback screen after a bad
     * response, a parse error or a failed call.
     */
    private void fetchFundamentals(String symbol) {
        progressBar.setVisibility(ProgressBar.VISIBLE);

        // interval=1d&range=1d asks for a single daily bar, so index 0 of each quote array read
        // below is that day's value.
        String yahooUrl = ApiClient.marketUrl() + "v8/finance/chart/"
                + symbol + "?interval=1d&range=1d";

        ApiService api = ApiClient.getApi();
        api.getYahooFundamentals(yahooUrl).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Both indicators are cleared before any branch so neither stays on after an
                // error.
                progressBar.setVisibility(ProgressBar.GONE);
                swipeRefreshLayout.setRefreshing(false);

                // A non-success status or an empty body is handled the same way as a network
                // failure.
                if (!response.isSuccessful() || response.body() == null) {
                    showErrorFallback();
                    return;
                }

                // A missing object or array anywhere on these paths, or an empty result array,
                // throws, and the catch below turns that into the fallback screen.
                try {
                    JsonObject result = response.body()
                            .getAsJsonObject("chart")
                            .getAsJsonArray("result")
                            .get(0).getAsJsonObject();

                    JsonObject meta = result.getAsJsonObject("meta");
                    JsonObject quote = result
                            .getAsJsonObject("indicators")
                            .getAsJsonArray("quote")
                            .get(0).getAsJsonObject();

                    // Each field is stored already labelled: a marketCap of 2500 becomes "Market
                    // Cap: 2500", and a missing or JSON-null key becomes "Market Cap: N/A", so the
                    // table holds display text, not numbers.
                    FundamentalsEntity entity = new FundamentalsEntity();
                    entity.symbol = "Symbol: " + getSafeString(meta, "symbol");
                    entity.name = "Name: " + getSafeString(meta, "longName");
                    entity.market_cap = "Market Cap: " + getSafeString(meta, "marketCap");
                    entity.pe_ratio = "P/E Ratio: " + getSafeString(meta, "trailingPE");
                    entity.eps = "EPS: " + getSafeString(meta, "epsTrailingTwelveMonths");
                    entity.dividend_yield = "Dividend Yield: " + getSafeString(meta, "dividendYield");
                    entity.week_52_range = "52-Week Range: " + getSafeString(meta, "fiftyTwoWeekRange");
                    entity.sector = "Sector: " + getSafeString(meta, "sector");
                    entity.description = "Description: " + getSafeString(meta, "description");
                    entity.fiftyTwoWeekHigh = "52-Week High: " + getSafeString(meta, "fiftyTwoWeekHigh");
                    entity.fiftyTwoWeekLow = "52-Week Low: " + getSafeString(meta, "fiftyTwoWeekLow");
                    entity.regularMarketDayHigh = "Day High: " + getSafeString(meta, "regularMarketDayHigh");
                    entity.regularMarketDayLow = "Day Low: " + getSafeString(meta, "regularMarketDayLow");
                    entity.regularMarketVolume = "Volume: " + getSafeString(meta, "regularMarketVolume");
                    entity.chartPreviousClose = "Previous Close: " + getSafeString(meta, "chartPreviousClose");
                    entity.priceHint = "Price Hint: " + getSafeString(meta, "priceHint");
                    // Open and close come from the first element of the quote arrays rather than
                    // from meta.
                    entity.open = "Open: " + getSafeArrayValue(quote, "open", 0);
                    entity.close = "Close: " + getSafeArrayValue(quote, "close", 0);
                    entity.exchangeName = "Exchange: " + getSafeString(meta, "exchangeName");
                    entity.fullExchangeName = "Full Exchange Name: " + getSafeString(meta, "fullExchangeName");
                    entity.instrumentType = "Instrument Type: " + getSafeString(meta, "instrumentType");
                    entity.currency = "Currency: " + getSafeString(meta, "currency");
                    entity.timezone = "Timezone: " + getSafeString(meta, "timezone");
                    entity.exchangeTimezoneName = "Exchange Timezone: " + getSafeString(meta, "exchangeTimezoneName");

                    // Stored before display so that the next launch's cache read can find this
                    // result.
                    db.fundamentalsDao().insert(entity);
                    updateUI(entity);

                } catch (Exception e) {
                    // This also covers getAsString throwing on a value that is an object or array
                    // rather than a primitive.
                    showErrorFallback();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A transport failure, such as no connection, ends the same way as a bad response.
                progressBar.setVisibility(ProgressBar.GONE);
                swipeRefreshLayout.setRefreshing(false);
                showErrorFallback();
            }
        });
    }

    /**
     * Replaces whatever was shown, a cached row included, with an entity whose only set field is
     * the bare ticker. The symbol view then shows "AAPL" without its label, and every other view
     * shows "N/A".
     */
    private void showErrorFallback() {
        Toast.makeText(this, "Failed to fetch data. Showing N/A", Toast.LENGTH_SHORT).show();
        FundamentalsEntity fallback = new FundamentalsEntity();
        fallback.symbol = symbol;
        updateUI(fallback);
    }

    /**
     * Every view is overwritten on each call, so fields unset in the entity are reset to "N/A"
     * rather than left over from an earlier display.
     */
    private void updateUI(FundamentalsEntity entity) {
        symbolText.setText(nonEmpty(entity.symbol));
        nameText.setText(nonEmpty(entity.name));
        marketCapText.setText(nonEmpty(entity.market_cap));
        peRatioText.setText(nonEmpty(entity.pe_ratio));
        epsText.setText(nonEmpty(entity.eps));
        dividendText.setText(nonEmpty(entity.dividend_yield));
        week52Text.setText(nonEmpty(entity.week_52_range));
        sectorText.setText(nonEmpty(entity.sector));
        descriptionText.setText(nonEmpty(entity.description));
        fiftyTwoWeekHighText.setText(nonEmpty(entity.fiftyTwoWeekHigh));
        fiftyTwoWeekLowText.setText(nonEmpty(entity.fiftyTwoWeekLow));
        dayHighText.setText(nonEmpty(entity.regularMarketDayHigh));
        dayLowText.setText(nonEmpty(entity.regularMarketDayLow));
        volumeText.setText(nonEmpty(entity.regularMarketVolume));
        previousCloseText.setText(nonEmpty(entity.chartPreviousClose));
        priceHintText.setText(nonEmpty(entity.priceHint));
        exchangeNameText.setText(nonEmpty(entity.exchangeName));
        fullExchangeNameText.setText(nonEmpty(entity.fullExchangeName));
        instrumentTypeText.setText(nonEmpty(entity.instrumentType));
        currencyText.setText(nonEmpty(entity.currency));
        timezoneText.setText(nonEmpty(entity.timezone));
        exchangeTimezoneNameText.setText(nonEmpty(entity.exchangeTimezoneName));
    }

    private String nonEmpty(String value) {
        // Whitespace-only counts as empty, so "  " shows "N/A". Labelled values from
        // fetchFundamentals are never empty, so this substitution affects unset fields, such as
        // those of the fallback entity.
        return (value == null || value.trim().isEmpty()) ? "N/A" : value;
    }

    /**
     * Reads obj[key].fmt when key holds an object: {"marketCap":{"fmt":"2.5T"}} gives "2.5T".
     * Anything else, including a null obj or a thrown exception, gives "N/A".
     */
    private String getFormatted(JsonObject obj, String key) {
        try {
            if (obj != null && obj.has(key) && obj.get(key).isJsonObject()) {
                JsonObject nested = obj.getAsJsonObject(key);
                if (nested.has("fmt")) return nested.get("fmt").getAsString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "N/A";
    }

    private String getSafeString(JsonObject obj, String key) {
        // Unlike getFormatted, this needs a non-null obj. A present, non-null value is converted
        // with getAsString, so a number comes back as its JSON text, e.g. 189.5 as "189.5".
        return (obj.has(key) && !obj.get(key).isJsonNull())
                ? obj.get(key).getAsString() : "N/A";
    }

    private String getSafeArrayValue(JsonObject obj, String key, int index) {
        if (obj.has(key) && obj.get(key).isJsonArray()) {
            JsonArray arr = obj.getAsJsonArray(key);
            // The size check covers an empty array, and a null element, a bar with no value, also
            // gives "N/A".
            if (arr.size() > index && !arr.get(index).isJsonNull()) {
                return arr.get(index).getAsString();
            }
        }
        return "N/A";
    }

    /**
     * Any id that findViewById cannot find leaves its field null, and the first updateUI or
     * progress bar call would then throw.
     */
    private void initViews() {
        symbolText = findViewById(R.id.symbolText);
        nameText = findViewById(R.id.nameText);
        marketCapText = findViewById(R.id.marketCapText);
        peRatioText = findViewById(R.id.peRatioText);
        epsText = findViewById(R.id.epsText);
        dividendText = findViewById(R.id.dividendText);
        week52Text = findViewById(R.id.week52Text);
        sectorText = findViewById(R.id.sectorText);
        descriptionText = findViewById(R.id.descriptionText);
        fiftyTwoWeekHighText = findViewById(R.id.fiftyTwoWeekHighText);
        fiftyTwoWeekLowText = findViewById(R.id.fiftyTwoWeekLowText);
        dayHighText = findViewById(R.id.dayHighText);
        dayLowText = findViewById(R.id.dayLowText);
        volumeText = findViewById(R.id.volumeText);
        previousCloseText = findViewById(R.id.previousCloseText);
        priceHintText = findViewById(R.id.priceHintText);
        exchangeNameText = findViewById(R.id.exchangeNameText);
        fullExchangeNameText = findViewById(R.id.fullExchangeNameText);
        instrumentTypeText = findViewById(R.id.instrumentTypeText);
        currencyText = findViewById(R.id.currencyText);
        timezoneText = findViewById(R.id.timezoneText);
        exchangeTimezoneNameText = findViewById(R.id.exchangeTimezoneNameText);

        progressBar = findViewById(R.id.progressBar);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
    }
}
