/*
 * Fixed set of country, index name and index value, all given once in the constructor. The value
 * is text, so it must be parsed before any arithmetic.
 */
package com.example.brokingapp.models;

public class StockIndexModel {
    private String country;
    private String indexName;
    private String indexValue;

    public StockIndexModel(String country, String indexName, String indexValue) {
        this.country = country;
        this.indexName = indexName;
        this.indexValue = indexValue;
    }

    public String getCountry() {
        return country;
    }

    public String getIndexName() {
        return indexName;
    }

    public String getIndexValue() {
        return indexValue;
    }
}
