/*
 * Models a time-series reply in which meta gives the symbol and interval, and values holds pairs
 * of datetime and close as text.
 */
package com.example.brokingapp.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimeSeriesResponse {

    @SerializedName("meta")
    private Meta meta;

    @SerializedName("values")
    private List<Value> values;

    public Meta getMeta() {
        return meta;
    }

    public List<Value> getValues() {
        return values;
    }

    /**
     * StockHistoryResponse also uses this Meta, so changing its keys affects both replies.
     */
    public static class Meta {
        @SerializedName("symbol")
        private String symbol;

        @SerializedName("interval")
        private String interval;

        public String getSymbol() {
            return symbol;
        }

        public String getInterval() {
            return interval;
        }
    }

    public static class Value {
        @SerializedName("datetime")
        private String datetime;

        @SerializedName("close")
        private String close;

        public String getDatetime() {
            return datetime;
        }

        // Method to return float for chart plotting
        public float getCloseAsFloat() {
            try {
                return Float.parseFloat(close);
            } catch (Exception e) {
                return 0f; // fallback in case of invalid close value
            }
        }
    }
}
