package com.example.brokingapp.network;

/**
 * A new trade, sent as the JSON body of trade_handler.php. The price is in USD.
 */
public class TradeRequest {
    private final int userId;
    private final String symbol;
    private final String name;
    private final String action;
    private final float price;
    private final int quantity;
    private final String tradeType;

    public TradeRequest(int userId, String symbol, String name, String action, float price, int quantity, String tradeType) {
        this.userId = userId;
        this.symbol = symbol;
        this.name = name;
        this.action = action;
        this.price = price;
        this.quantity = quantity;
        this.tradeType = tradeType;
    }
}
