/*
 * Declares one Retrofit GET for the price of a symbol, sending an API key and returning raw JSON.
 */
package com.example.brokingapp.network;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StockApiService {
    @GET("price")
    Call<JsonObject> getIndices(
            @Query("symbol") String symbol,
            @Query("apikey") String apiKey
    );
}
