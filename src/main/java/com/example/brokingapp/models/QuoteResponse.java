/*
 * Maps quote JSON nested as quoteResponse, then a result list of Quote entries, each with a
 * symbol, short name, market price and previous close.
 */
package com.example.brokingapp.models;

import java.util.List;

public class QuoteResponse {

    public QuoteResponseData quoteResponse;

    public static class QuoteResponseData {
        public List<Quote> result;
    }

    public static class Quote {
        public String symbol;
        public String shortName;
        public double regularMarketPrice;
        public double regularMarketPreviousClose;
    }
}
