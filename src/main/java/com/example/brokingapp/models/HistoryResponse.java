/*
 * Reads a values array of close prices and exposes them as floats.
 */
package com.example.brokingapp.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HistoryResponse {

    @SerializedName("values")
    private List<HistoryPoint> values;

    /**
     * Builds a new list of closes in the order received. A missing values key gives an empty list,
     * while a null or non-numeric close makes Float.parseFloat throw.
     */
    public List<Float> getHistory() {
        List<Float> history = new ArrayList<>();
        if (values != null) {
            for (HistoryPoint point : values) {
                history.add(Float.parseFloat(point.close));
            }
        }
        return history;
    }

    public static class HistoryPoint {
        @SerializedName("close")
        public String close;
    }
}
