/*
 * Mirrors nested chart JSON: chart holds a result list. Each result pairs meta price details with
 * timestamps and indicators, whose quote list carries the open, close, high, low and volume
 * series.
 */
package com.example.brokingapp.models;

import java.util.List;

public class ChartResponse {
    public Chart chart;

    public static class Chart {
        public List<Result> result;
        /**
         * Typed as Object so that whatever error shape arrives is kept without a fixed structure.
         */
        public Object error;
    }

    public static class Result {
        public Meta meta;
        public List<Long> timestamp;
        public Indicators indicators;
    }

    /**
     * Unlike its sibling classes, Meta is an inner class, so building one directly needs an
     * enclosing ChartResponse instance.
     */
    public class Meta {
        public String currency;
        public String longName;
        public String exchangeTimezoneName;
        public double regularMarketPrice;
        public double previousClose;
    }

    public static class Indicators {
        public List<Quote> quote;
    }

    public static class Quote {
        public List<Double> open;
        public List<Double> close;
        public List<Double> high;
        public List<Double> low;
        public List<Long> volume;
    }
}
