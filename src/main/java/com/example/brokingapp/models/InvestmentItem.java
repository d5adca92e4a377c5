/*
 * Holds one stock entry: symbol, name and country, several price figures, two float price lists, a
 * currency and a watchlist flag. It is built either by the full constructor or by Gson through the
 * no-arg constructor, and setters update prices afterwards. Equality and hashing use the symbol
 * alone.
 */
package com.example.brokingapp.models;

import java.util.List;
import java.util.Objects;

/**
 * Serializable lets the item travel as an Intent or Bundle extra. Any new field must be
 * serializable or transient, and the two lists must be serializable types such as ArrayList.
 */
public class InvestmentItem implements java.io.Serializable {
    private float value;              // current value
    private String symbol;
    private String name;
    private String country;
    private String formattedPrice;
    private float price;
    private float currentPrice;
    private List<Float> chartPrices;
    private float change;
    private float percentChange;
    private List<Float> history;
    private String currency;
    private boolean inWatchlist;

    /**
     * value and inWatchlist are not parameters, so they stay 0 and false until their setters run.
     */
    public InvestmentItem(String symbol, String name, String country, String formattedPrice, float price,
                          float currentPrice, List<Float> chartPrices, float change, float percentChange,
                          List<Float> history , String currency) {
        this.symbol = symbol;
        this.name = name;
        this.country = country;
        this.formattedPrice = formattedPrice;
        this.price = price;
        this.currentPrice = currentPrice;
        this.chartPrices = chartPrices;
        this.change = change;
        this.percentChange = percentChange;
        this.history = history;
        this.currency = currency;
    }
    /**
     * Every field keeps its default of null, 0 or false until Gson or the setters fill it.
     */
    public InvestmentItem() {
        // no-arg constructor for Gson
    }



    public boolean isInWatchlist() {
        return inWatchlist;
    }

    public void setInWatchlist(boolean inWatchlist) {
        this.inWatchlist = inWatchlist;
    }


    public String getSymbol() { return symbol; }
    public String getName() { return name; }
    public String getCountry() { return country; }
    public String getFormattedPrice() { return formattedPrice; }
    public float getPrice() { return price; }
    public float getCurrentPrice() { return currentPrice; }
    public List<Float> getChartPrices() { return chartPrices; }
    public float getChange() { return change; }
    public float getPercentChange() { return percentChange; }
    public List<Float> getHistory() { return history; }
    public String getCurrency() { return currency; }


    public void setFormattedPrice(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }

    public void setPrice(float price) {
        this.price = price;
    }
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrentPrice(float currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setChartPrices(List<Float> chartPrices) {
        this.chartPrices = chartPrices;
    }

    public void setChange(float change) {
        this.change = change;
    }

    public void setPercentChange(float percentChange) {
        this.percentChange = percentChange;
    }

    public void setHistory(List<Float> history) {
        this.history = history;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCountry(String country) {
        this.country = country;
    }
    public void setValue(float value) { this.value = value; }

    /**
     * Two items are the same stock when their symbols match, whatever their prices.
     */
    @Override
    public boolean equals(Object o) {
        // For example, two items for one symbol priced 10 and 12 are equal, so a HashSet keeps
        // only one of them. Two null symbols also match, and because of instanceof a subclass
        // instance can compare equal.
        if (this == o) return true;
        if (!(o instanceof InvestmentItem)) return false;
        return Objects.equals(symbol, ((InvestmentItem) o).symbol);
    }

    @Override
    public int hashCode() {
        // Hashes only the symbol, in line with equals, and a null symbol gives 0. Calling
        // setSymbol on an item already held in a HashSet or used as a HashMap key leaves it in the
        // wrong bucket.
        return Objects.hashCode(symbol);
    }
}
