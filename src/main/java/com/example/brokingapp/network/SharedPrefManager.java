/*
 * Stores a user id, a balance and a watchlist of symbols in the "broking_app_prefs" file.
 * getInstance hands out one shared instance, but the public constructor also allows separate
 * instances over the same file. Watchlist changes read the stored set, change a copy and write the
 * copy back. Adding a symbol twice keeps one entry, and removing a symbol that is absent leaves
 * the set unchanged.
 */
package com.example.brokingapp.network;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class SharedPrefManager {

    private static final String SHARED_PREF_NAME = "broking_app_prefs";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_BALANCE = "balance";
    private static final String KEY_WATCHLIST = "watchlist_symbols";

    private final SharedPreferences sharedPreferences;
    private static SharedPrefManager mInstance;

    public SharedPrefManager(Context context) {
        // The application context is used, so the instance does not keep an Activity alive.
        sharedPreferences = context.getApplicationContext().getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The method is synchronized so that concurrent first calls create only one instance; later
     * calls ignore their context argument.
     */
    public static synchronized SharedPrefManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SharedPrefManager(context);
        }
        return mInstance;
    }

    // Save user ID
    public void setUserId(int id) {
        sharedPreferences.edit().putInt(KEY_USER_ID, id).apply();
    }

    // Get user ID
    public int getUserId() {
        return sharedPreferences.getInt(KEY_USER_ID, -1);
    }

    // Get balance
    public float getBalance() {
        return sharedPreferences.getFloat(KEY_BALANCE, 0f);
    }

    // Save balance
    public void saveBalance(float balance) {
        sharedPreferences.edit().putFloat(KEY_BALANCE, balance).apply();
    }

    // Add a symbol to the watchlist
    public void addToWatchlist(String symbol) {
        // A new set is written because the set returned by getStringSet must not be modified in
        // place.
        Set<String> watchlist = new HashSet<>(getWatchlist());
        watchlist.add(symbol);
        sharedPreferences.edit().putStringSet(KEY_WATCHLIST, watchlist).apply();
    }

    // Remove a symbol from the watchlist
    public void removeFromWatchlist(String symbol) {
        Set<String> watchlist = new HashSet<>(getWatchlist());
        watchlist.remove(symbol);
        sharedPreferences.edit().putStringSet(KEY_WATCHLIST, watchlist).apply();
    }

    // Get the full watchlist
    public Set<String> getWatchlist() {
        // Returns a copy, so changes made to the result are not saved. A watchlist that was never
        // written reads as empty, and the order of symbols is not kept.
        return new HashSet<>(sharedPreferences.getStringSet(KEY_WATCHLIST, new HashSet<>()));
    }

    // Check if a symbol is in the watchlist
    public boolean isInWatchlist(String symbol) {
        return getWatchlist().contains(symbol);
    }

    // Clear all shared preferences
    public void clear() {
        sharedPreferences.edit().clear().apply();
    }
}
