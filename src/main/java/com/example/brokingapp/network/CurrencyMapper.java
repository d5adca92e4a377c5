/*
 * Maps a ticker's exchange suffix to the currency-pair symbol that CurrencyConverter fetches.
 * Suffixes are checked in order and the first match wins, so "ABC.NS" gives "USDINR=X".
 */
package com.example.brokingapp.network;

public class CurrencyMapper {
    /**
     * A null symbol throws NullPointerException; a symbol with no dot falls through to the
     * default.
     */
    public static String getCurrencyPairFromSymbol(String symbol) {
        if (symbol.endsWith(".NS") || symbol.endsWith(".BO")) return "USDINR=X";
        if (symbol.endsWith(".T")) return "USDJPY=X";
        if (symbol.endsWith(".SZ") || symbol.endsWith(".SS")) return "USDCNY=X";
        if (symbol.endsWith(".L")) return "USDGBP=X";
        if (symbol.endsWith(".MI")) return "USDEUR=X";
        if (symbol.endsWith(".SA")) return "USDBRL=X";
        if (symbol.endsWith(".AX")) return "USDAUD=X";
        if (symbol.endsWith(".KS")) return "USDKRW=X";
        if (symbol.endsWith(".DE")) return "USDEUR=X";
        if (symbol.endsWith(".TW")) return "USDTWD=X";
        return "USDUSD=X"; // Default for any other suffix
    }
}
