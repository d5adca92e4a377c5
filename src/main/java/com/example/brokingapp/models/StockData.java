/*
 * One time-series row with every value stored as text.
 */
package com.example.brokingapp.models;

public class StockData {
    private String datetime;
    private String close;

    private String volume;
    private String high;
    private String low;
    private String open;

    public String getDatetime() {
        return datetime;
    }

    /**
     * Parses close on every call, and a null or non-numeric value throws instead of returning a
     * default.
     */
    public float getClose() {
        return Float.parseFloat(close);
    }
}
