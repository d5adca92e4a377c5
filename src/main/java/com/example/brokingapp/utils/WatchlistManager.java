/*
 * Keeps named stock watchlists in the app database and runs every read and write on one background
 * thread, so operations run in the order they were called. A stock added before a membership check
 * is therefore already stored when the check runs. The two lookups post their results to callbacks
 * on the main thread. The add and remove calls report nothing back.
 */
package com.example.brokingapp.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.brokingapp.database.AppDatabase;
import com.example.brokingapp.models.InvestmentItem;
import com.example.brokingapp.models.WatchlistEntry;
import com.example.brokingapp.models.WatchlistMeta;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WatchlistManager {
    private static WatchlistManager instance;
    /**
     * Holds the application context, not the caller's, so the long-lived singleton does not keep
     * an activity alive.
     */
    private final Context context;

    /**
     * A single thread means database calls never overlap and always finish in submission order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface WatchlistCallback {
        void onResult(boolean exists);
    }
    public interface WatchlistNamesCallback {
        void onNamesLoaded(String[] names);
    }

    private WatchlistManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that two threads calling at once cannot create two instances; later calls
     * ignore their context argument.
     */
    public static synchronized WatchlistManager getInstance(Context context) {
        if (context == null) throw new IllegalArgumentException("Context cannot be null");
        if (instance == null) {
            instance = new WatchlistManager(context);
        }
        return instance;
    }

    public void isInWatchlistAsync(String watchlistName, InvestmentItem stock, WatchlistCallback callback) {
        executor.execute(() -> {
            boolean found = false;
            try {
                AppDatabase db = AppDatabase.getInstance(context);
                List<WatchlistEntry> watchlist = db.watchlistDao().getWatchlist(watchlistName);

                // Matches on symbol only, within the rows for the named watchlist; on a database
                // error the loop is skipped and the callback gets false.
                for (WatchlistEntry item : watchlist) {
                    if (item.symbol.equals(stock.getSymbol())) {
                        found = true;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An effectively final copy is needed because the lambda cannot capture the reassigned
            // variable.
            boolean finalFound = found;
            mainHandler.post(() -> callback.onResult(finalFound));
        });
    }

    public void addStock(String watchlistName, InvestmentItem stock) {
        executor.execute(() -> {
            try {
                WatchlistEntry entry = new WatchlistEntry();
                entry.symbol = stock.getSymbol();
                entry.name = stock.getName();
                entry.country = stock.getCountry();
                entry.price = stock.getPrice();
                entry.currency = stock.getCurrency();
                entry.watchlistName = watchlistName;
                // The stock's fields are copied onto the row at this moment, so later price
                // changes on the item are not stored.
                AppDatabase.getInstance(context).watchlistDao().insert(entry);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void removeStock(String watchlistName, InvestmentItem stock) {
        executor.execute(() -> {
            try {
                AppDatabase.getInstance(context).watchlistDao()
                        .delete(stock.getSymbol(), watchlistName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void getWatchlistNamesAsync(WatchlistNamesCallback callback) {
        executor.execute(() -> {
            try {
                AppDatabase db = AppDatabase.getInstance(context);
                List<WatchlistMeta> metaList = db.watchlistDao().getAllWatchlistNames();

                List<String> names = new ArrayList<>();
                for (WatchlistMeta meta : metaList) {
                    names.add(meta.name);
                }

                mainHandler.post(() -> callback.onNamesLoaded(names.toArray(new String[0])));
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the callback still runs, with an empty array, so callers never wait
                // forever.
                mainHandler.post(() -> callback.onNamesLoaded(new String[0]));
            }
        });
    }
}
