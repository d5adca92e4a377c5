/*
 * Plain row recording a symbol's price at a timestamp and interval, with an id.
 */
package com.example.brokingapp.models;

public class StockHistory {

        public int id;
        public String symbol;
        public String timestamp;
        public double price;
        public String interval;

}
