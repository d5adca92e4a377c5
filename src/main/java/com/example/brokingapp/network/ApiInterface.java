package com.example.brokingapp.network;

import com.example.brokingapp.models.ApiResponse;
import com.example.brokingapp.models.Trade;
import com.example.brokingapp.models.TradeResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for trades; submitTrade sends the whole Trade and placeTrade the whole
 * TradeRequest as the request body.
 */
public interface ApiInterface {
    @GET("getTrades")
    Call<TradeResponse>getTrades(@Query("clientId") String clientId, @Query("status") String status);
    @retrofit2.http.POST("trade")
    Call<Void> submitTrade(@retrofit2.http.Body Trade trade);
    @retrofit2.http.POST("trade_handler.php")
    Call<ApiResponse> placeTrade(@retrofit2.http.Body TradeRequest request);
}
