/*
 * Holds a symbol's status and its price series as lists of strings for open, high, low, close,
 * volume and datetime, which must be parsed before use.
 */
package com.example.brokingapp.models;

import java.util.List;

public class CandleResponse {
    public String status;
    public String symbol;
    public List<String> open;
    public List<String> high;
    public List<String> low;
    public List<String> close;
    public List<String> volume;
    public List<String> datetime;
}
