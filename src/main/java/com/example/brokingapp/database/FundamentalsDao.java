/*
 * Declares Room access to the fundamentals table, keyed by symbol.
 */
package com.example.brokingapp.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface FundamentalsDao {
    /**
     * REPLACE overwrites any row with the same symbol.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FundamentalsEntity entity);

    @Query("SELECT * FROM fundamentals WHERE symbol = :symbol LIMIT 1")
    FundamentalsEntity get(String symbol);
}
