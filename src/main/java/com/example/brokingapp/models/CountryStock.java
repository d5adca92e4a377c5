/*
 * Groups stock indices under a country name, with both set once in the constructor.
 */
package com.example.brokingapp.models;

import java.util.List;

public class CountryStock {
    private String countryName;
    private List<StockIndex> stockIndices;

    public CountryStock(String countryName, List<StockIndex> stockIndices) {
        this.countryName = countryName;
        this.stockIndices = stockIndices;
    }

    public String getCountryName() {
        return countryName;
    }

    /**
     * Returns the same list the constructor received, so any change made through it shows in this
     * object.
     */
    public List<StockIndex> getStockIndices() {
        return stockIndices;
    }
}
