package com.example.brokingapp.models;

/**
 * One constituent of an index. The price starts at 0 and is set once a live quote arrives; the
 * currency is set from the symbol's market, and the change stays 0 unless a quote sets it.
 */
public class StockModel {
    private String name;
    private String symbol;
    private double price;
    private double priceChange;
    private String country;
    private String currency;

    public StockModel(String name, String symbol) {
        this.name = name;
        this.symbol = symbol;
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

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPriceChange() {
        return priceChange;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
