/*
 * Records one trade action on a symbol, with price, quantity, a derived total and the time it was
 * created.
 */
package com.example.brokingapp.models;

public class Trade {
    public int id;
    public String symbol;
    public String action;
    public double price;
    public int quantity;
    public double total;
    public long timestamp;

    public Trade(String symbol, String action, double price, int quantity) {
        this.symbol = symbol;
        this.action = action;
        this.price = price;
        this.quantity = quantity;
        // Computed once: 10 units at 2.5 give 25.0, and later changes to price or quantity leave
        // total unchanged.
        this.total = quantity * price;
        this.timestamp = System.currentTimeMillis();
    }
}
