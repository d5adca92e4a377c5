/*
 * Plain holder of a symbol's fundamentals, with every figure kept as text and field names that
 * match the JSON keys directly.
 */
package com.example.brokingapp.models;

public class FundamentalsData {
    public String symbol;
    public String name;
    public String market_cap;
    public String eps;
    public String pe_ratio;
    public String book_value;
    public String dividend_yield;
}
