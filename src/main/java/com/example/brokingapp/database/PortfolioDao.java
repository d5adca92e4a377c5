/*
 * Declares Room access to the portfolio table: insert-or-replace, update, delete, read all rows or
 * one row by symbol, and clear the table.
 */
package com.example.brokingapp.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface PortfolioDao {
    /**
     * REPLACE makes inserting an item whose primary key already exists overwrite that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PortfolioEntity item);

    @Update
    void update(PortfolioEntity item);

    @Delete
    void delete(PortfolioEntity item);

    @Query("SELECT * FROM portfolio")
    List<PortfolioEntity> getAll();

    /**
     * Returns null when no row has the given symbol.
     */
    @Query("SELECT * FROM portfolio WHERE symbol = :symbol LIMIT 1")
    PortfolioEntity getBySymbol(String symbol);

    @Query("DELETE FROM portfolio")
    void clearAll();
}
