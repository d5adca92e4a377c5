/*
 * Immutable snapshot of one market index: name, symbol, current price, absolute and percent
 * change, plus currency and timezone text, all fixed by the constructor.
 */
package com.example.brokingapp.models;

public class IndexModel {
    private String name;
    private String symbol;
    private double price;
    private double priceChange;
    private double percentChange;
    private String currency;
    private String timezone;

    /**
     * The arguments are positional and three doubles sit in a row (price, priceChange,
     * percentChange), so swapping any of them still compiles; check every call site when changing
     * this order.
     */
    public IndexModel(String name, String symbol, double price, double priceChange, double percentChange, String currency, String timezone) {
        this.name = name;
        this.symbol = symbol;
        this.price = price;
        this.priceChange = priceChange;
        this.percentChange = percentChange;
        this.currency = currency;
        this.timezone = timezone;
    }

    public String getCurrency() {
        return currency;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getName() {
        return name;
    }

    public String getSymbol() {
        return symbol;
    }

    public double getPrice() {
        return price;
    }

    public double getPriceChange() {
        return priceChange;
    }

    public double getPercentChange() {
        return percentChange;
    }
}
