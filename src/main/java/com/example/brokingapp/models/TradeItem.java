/*
 * Plain row of a past trade: its date and type as text, plus symbol, quantity and price.
 */
package com.example.brokingapp.models;

public class TradeItem {
    public String trade_date;
    public String type;
    public String symbol;
    public int quantity;
    public float price;

}
