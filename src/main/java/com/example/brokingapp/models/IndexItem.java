package com.example.brokingapp.models;

/**
 * One entry of get_indexes.php's array.
 */
public class IndexItem {
    public String name;
    public String symbol;
    public double price;
}
