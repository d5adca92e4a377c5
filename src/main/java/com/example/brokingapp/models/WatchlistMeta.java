/*
 * Wraps only a watchlist's name, set at construction and read through getName.
 */
package com.example.brokingapp.models;

public class WatchlistMeta {
    public String name;

    public WatchlistMeta(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
