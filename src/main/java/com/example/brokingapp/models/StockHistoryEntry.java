package com.example.brokingapp.models;

/**
 * One bar of a price history, as read from the values list. Any figure the source leaves out stays
 * null.
 */
public class StockHistoryEntry {
    private Double open;
    private Double high;
    private Double low;
    private Double close;
    private Long volume;

    public Double getOpen() {
        return open;
    }

    public Double getHigh() {
        return high;
    }

    public Double getLow() {
        return low;
    }

    public Double getClose() {
        return close;
    }

    public Long getVolume() {
        return volume;
    }
}
