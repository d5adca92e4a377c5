package com.example.brokingapp.models;

/**
 * One holding from get_portfolio.php. Prices are in the holding's currency; conversionRate turns
 * them into USD by division, and usdValue is the holding's current value in USD.
 */
public class PortfolioItem {
    private String symbol;
    private String name;
    private int quantity;
    private double buyPrice;
    private double currentPrice;
    private String currency;
    private double conversionRate;
    private double usdValue;

    public String getSymbol() {
        return symbol;
    }

    public String getName() {
        return name;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getBuyPrice() {
        return buyPrice;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public double getConversionRate() {
        return conversionRate;
    }

    public double getUsdValue() {
        return usdValue;
    }
}
