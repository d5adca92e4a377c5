/*
 * Wraps a JSON reply holding an error flag and a list of InvestmentItem entries that Gson builds.
 */
package com.example.brokingapp.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvestmentResponse {
    @SerializedName("error")
    private boolean error;

    @SerializedName("investments")
    private List<InvestmentItem> investments;

    public boolean isError() {
        return error;
    }

    /**
     * Returns null when the reply has no investments key, so check it before iterating.
     */
    public List<InvestmentItem> getInvestments() {
        return investments;
    }
}
