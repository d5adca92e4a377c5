package com.example.brokingapp.models;

/**
 * Describes one index on an exchange. Its exchange name, index name and market-cap text are fixed,
 * while its live price and percent change start at 0.0 and are set later.
 */
public class StockIndex {
    private String exchangeName;
    private String indexName;
    private String approxMarketCap;
    private double livePrice;
    private double changePercent;

    public StockIndex(String exchangeName, String indexName, String approxMarketCap) {
        this.exchangeName = exchangeName;
        this.indexName = indexName;
        this.approxMarketCap = approxMarketCap;
        this.livePrice = 0.0;
        this.changePercent = 0.0;
    }

    public String getApproxMarketCap() {
        return approxMarketCap;
    }

    public String getExchangeName() {
        return exchangeName;
    }

    public String getIndexName() {
        return indexName;
    }

    /**
     * The fields are primitive doubles but the accessors use Double, so getters box the value and
     * setters unbox it; passing null to a setter throws NullPointerException.
     */
    public Double getLivePrice() {
        return livePrice;
    }

    public void setLivePrice(Double livePrice) {
        this.livePrice = livePrice;
    }

    public Double getChangePercent() {
        return changePercent;
    }

    public void setChangePercent(Double changePercent) {
        this.changePercent = changePercent;
    }


}
