/*
 * One watchlist row naming its list, with the stock's symbol, name, country, price and currency.
 */
package com.example.brokingapp.models;

public class WatchlistEntry {
    public String currency;
    public int id;
    public String symbol;
    public String name;
    public String country;
    public float price;
    public String watchlistName;
}
