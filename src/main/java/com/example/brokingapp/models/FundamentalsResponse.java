/*
 * Receives company fundamentals from JSON. Each SerializedName key equals its field name, so a
 * field can be renamed in Java without breaking parsing as long as its annotation stays.
 */
package com.example.brokingapp.models;

import com.google.gson.annotations.SerializedName;

public class FundamentalsResponse {
    @SerializedName("symbol")
    public String symbol;

    @SerializedName("name")
    public String name;

    @SerializedName("description")
    public String description;

    @SerializedName("sector")
    public String sector;

    @SerializedName("industry")
    public String industry;

    @SerializedName("market_cap")
    public String market_cap;

    @SerializedName("pe_ratio")
    public String pe_ratio;

    @SerializedName("eps")
    public String eps;

    @SerializedName("dividend_yield")
    public String dividend_yield;

    @SerializedName("book_value")
    public String book_value;

    /**
     * The 52-week range arrives as one string rather than as separate high and low numbers.
     */
    @SerializedName("week_52_range")
    public String week_52_range;
}
