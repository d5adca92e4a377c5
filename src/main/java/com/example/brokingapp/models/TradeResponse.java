/*
 * Wraps a reply of a success flag and a list of Trade entries.
 */
package com.example.brokingapp.models;

import java.util.List;

public class TradeResponse {
    public boolean success;
    public List<Trade> trades;
}
