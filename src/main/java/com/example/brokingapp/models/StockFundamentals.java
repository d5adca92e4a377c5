/*
 * Receives fundamentals whose JSON keys are capitalised, such as Symbol, PERatio and
 * MarketCapitalization. Each SerializedName maps its key onto a camelCase field, and every figure
 * stays a String.
 */
package com.example.brokingapp.models;

import com.google.gson.annotations.SerializedName;

public class StockFundamentals {
    @SerializedName("Symbol")
    public String symbol;

    @SerializedName("Name")
    public String name;

    @SerializedName("Sector")
    public String sector;

    @SerializedName("Industry")
    public String industry;

    @SerializedName("MarketCapitalization")
    public String marketCap;

    @SerializedName("PERatio")
    public String peRatio;

    @SerializedName("EPS")
    public String eps;

    @SerializedName("DividendYield")
    public String dividendYield;

    @SerializedName("Beta")
    public String beta;

    @SerializedName("BookValue")
    public String bookValue;

    /**
     * revenue and roe are read from the keys RevenueTTM and ReturnOnEquityTTM, so the field names
     * drop the TTM suffix.
     */
    @SerializedName("RevenueTTM")
    public String revenue;

    @SerializedName("ReturnOnEquityTTM")
    public String roe;

    @SerializedName("PriceToBookRatio")
    public String pbRatio;

    /**
     * A Java name can't start with a digit, so the 52WeekHigh and 52WeekLow keys reach high52 and
     * low52 only through these annotations.
     */
    @SerializedName("52WeekHigh")
    public String high52;

    @SerializedName("52WeekLow")
    public String low52;

    @SerializedName("Description")
    public String description;

    @SerializedName("Exchange")
    public String exchange;

    @SerializedName("Currency")
    public String currency;

    @SerializedName("Country")
    public String country;

    @SerializedName("DividendPerShare")
    public String dividendPerShare;
}
