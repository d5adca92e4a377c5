package com.example.brokingapp.models;

import java.util.List;

/**
 * Top-level keys are price, quoteResponse and chart. Any missing from the JSON stay null.
 */
public class YahooFinanceResponse {
    public Price price;

    public QuoteResponse quoteResponse;

    public Chart chart;

    public class QuoteResponse {
        public List<Result> result;
    }

    /**
     * This is a different class from Chart.Result: it holds the quote price only, not the series.
     */
    public class Result {
        public double regularMarketPrice;
    }


    // Nested class for historical timestamps and close prices
    public static class Chart {
        public List<Result> result;

        public static class Result {
            /**
             * Read by index alongside quote close values. Both are boxed lists, so JSON null
             * entries stay null.
             */
            public List<Long> timestamp;

            public Indicators indicators;

            public static class Indicators {
                public List<Quote> quote;

                public static class Quote {
                    public List<Double> close;
                }
            }

        }
        }


    // Nested class for current price and stock name
    public static class Price {
        public String shortName;                 // e.g. "Apple Inc."
        public double regularMarketPrice;        // current price
        public double regularMarketChange;
    }
}
