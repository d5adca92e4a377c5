/*
 * Declares two Retrofit GETs. One decodes quotes for a symbols query into QuoteResponse. The other
 * requests a market summary for a region and symbol and decodes it into YahooFinanceResponse.
 */
package com.example.brokingapp.network;

import com.example.brokingapp.models.QuoteResponse;
import com.example.brokingapp.models.YahooFinanceResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface YahooFinanceApi {
    @GET("v7/finance/quote")
    Call<QuoteResponse> getQuotes(@Query("symbols") String symbols);

    /**
     * These fixed headers are added only to getStockSummary requests; getQuotes sends neither.
     */
    @Headers({
            "X-RapidAPI-Key: YOUR_RAPIDAPI_KEY",
            "X-RapidAPI-Host: yh-finance.p.rapidapi.com"
    })
    @GET("market/v2/get-summary")
    Call<YahooFinanceResponse> getStockSummary(
            @Query("region") String region,
            @Query("symbol") String symbol
    );
}
