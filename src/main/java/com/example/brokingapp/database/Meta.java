/*
 * Holds seven private string fields, with no accessors or behaviour in this class.
 */
package com.example.brokingapp.database;

public class Meta {
    private String symbol;
    private String interval;
    private String currency;
    private String exchange_timezone;
    private String exchange;
    private String mic_code;
    private String type;
}
