package com.example.brokingapp.models;

import com.example.brokingapp.database.TradeEntity;

import java.util.List;

/**
 * The broker server's common reply: a success flag and a message, plus the trade list that
 * trades.php returns.
 */
public class ApiResponse {
    private boolean success;
    private String message;
    public List<TradeEntity> trades;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
