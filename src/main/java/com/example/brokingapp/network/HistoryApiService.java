/*
 * Declares one Retrofit GET that requests history for a symbol and interval and decodes it into
 * HistoryResponse.
 */
package com.example.brokingapp.network;

import com.example.brokingapp.models.HistoryResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HistoryApiService {
    @GET("live_market.php")
    Call<HistoryResponse>getHistory (
            @Query("symbol")String symbol,
            @Query("interval")String interval
    );
}
