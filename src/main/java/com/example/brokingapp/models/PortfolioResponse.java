/*
 * Parsed portfolio reply: a success flag and the PortfolioItem holdings, which are null if the
 * JSON lacks that key.
 */
package com.example.brokingapp.models;

import java.util.List;

public class PortfolioResponse {
    private boolean success;
    private List<PortfolioItem> holdings;

    public boolean isSuccess() { return success; }
    public List<PortfolioItem> getHoldings() { return holdings; }
}
