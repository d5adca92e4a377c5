package com.example.brokingapp.network;

import com.example.brokingapp.models.ApiResponse;
import com.example.brokingapp.models.Trade;
import com.example.brokingapp.models.TradeResponse;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Retrofit endpoints for trades; submitTrade sends the whole Trade as the request body.
 */
public interface ApiInterface {
    @GET("getTrades")
    Call<TradeResponse>getTrades(String clientId, String status);
    @retrofit2.http.POST("trade")
    Call<Void> submitTrade(@retrofit2.http.Body Trade trade);
    Call<ApiResponse> placeTrade(TradeRequest request);
}
