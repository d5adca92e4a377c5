package com.example.brokingapp.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One holding of the local portfolio table, keyed by symbol.
 */
@Entity(tableName = "portfolio")
public class PortfolioEntity {
    @PrimaryKey
    @NonNull
    public String symbol = "";

    public String name;
    public int quantity;
    public double buyPrice;
}
