/*
 * Declares Room access to the trades table: append one row or read every row.
 */
package com.example.brokingapp.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface TradeDao {
    @Insert
    void insert(TradeEntity trade);

    @Query("SELECT * FROM trades")
    List<TradeEntity> getAll();
}
