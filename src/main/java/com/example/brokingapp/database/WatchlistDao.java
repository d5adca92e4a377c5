/*
 * Declares Room access to the watchlist entries and the separate table of watchlist names.
 */
package com.example.brokingapp.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.example.brokingapp.models.WatchlistEntry;
import com.example.brokingapp.models.WatchlistMeta;

import java.util.List;

@Dao
public interface WatchlistDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(WatchlistEntry entry);

    /**
     * The names table is keyed by name, so saving an existing name is silently skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertWatchlistName(WatchlistMeta meta);

    /**
     * Removes every row that matches both the symbol and the list name, leaving the same symbol in
     * other lists untouched.
     */
    @Query("DELETE FROM watchlist WHERE symbol = :symbol AND watchlistName = :watchlistName")
    void delete(String symbol, String watchlistName);

    /**
     * Returns an empty list when the name has no entries.
     */
    @Query("SELECT * FROM watchlist WHERE watchlistName = :watchlistName")
    List<WatchlistEntry> getWatchlist(String watchlistName);

    @Query("SELECT * FROM watchlist_meta")
    List<WatchlistMeta> getAllWatchlistNames();
}
