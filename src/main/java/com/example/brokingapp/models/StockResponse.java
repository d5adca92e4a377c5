/*
 * Parses a stock reply holding a symbol, name, price, an error string and a values list of
 * StockData rows.
 */
package com.example.brokingapp.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StockResponse {

    @SerializedName("symbol")
    private String symbol;

    @SerializedName("name")
    private String name;

    @SerializedName("price")
    private float price;

    @SerializedName("error")
    private String error;

    /**
     * values has no SerializedName, so Gson matches it by its field name to the values key, and
     * renaming the field breaks that mapping.
     */
    private List<StockData> values;

    public List<StockData> getValues() {
        return values;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }

    public String getError() {
        return error;
    }
}
