/*
 * Defines the row kept in the fundamentals table, one per symbol, whose public String fields the
 * DAO reads and writes directly. Prices, ratios and volumes are all held as text.
 */
package com.example.brokingapp.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "fundamentals")
public class FundamentalsEntity {
    /**
     * Primary key: with the DAO's INSERT OR REPLACE, saving a second entity with the same symbol
     * overwrites the first. The empty-string default keeps it non-null on a freshly constructed
     * instance.
     */
    @PrimaryKey
    @NonNull
    public String symbol = "";   // Make symbol the Primary Key

    public String name;
    public String description;
    public String sector;
    public String industry;
    public String pe_ratio;
    public String eps;
    public String dividend_yield;
    public String market_cap;
    public String revenue;
    public String roe;
    public String week_52_range;


    public String regularMarketPrice;
    public String fiftyTwoWeekHigh;
    public String fiftyTwoWeekLow;
    public String regularMarketDayHigh;
    public String regularMarketDayLow;
    public String regularMarketVolume;
    public String chartPreviousClose;
    public String priceHint;
    public String longName;
    public String open;
    public String close;
    public String exchangeName;
    public String fullExchangeName;
    public String instrumentType;
    public String currency;
    public String timezone;
    public String exchangeTimezoneName;

    public String getName() { return name; }
}
