/*
 * Reads a values list of StockHistoryEntry rows together with a meta block.
 */
package com.example.brokingapp.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StockHistoryResponse {
    /**
     * meta reuses TimeSeriesResponse.Meta, so its shape follows that class's symbol and interval
     * keys.
     */
    private TimeSeriesResponse.Meta meta;
    @SerializedName("values")
    private List<StockHistoryEntry> values;

    public List<StockHistoryEntry> getValues() {
        return values;
    }
}
