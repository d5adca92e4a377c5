package com.example.brokingapp.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One trade, both as a row of the local trades table and as an element of trades.php's list.
 * Prices are in USD; the timestamp reads "yyyy-MM-dd HH:mm:ss".
 */
@Entity(tableName = "trades")
public class TradeEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String symbol;
    public String name;
    public String action;
    public String type;
    public int quantity;
    public float price;
    public Float currentPrice;
    public Double total;
    public String timestamp;
    public boolean isExited;
}
