/*
 * Declares two Retrofit GETs that both send the API key as a query parameter. One returns live
 * prices for the symbol parameter as a raw JsonObject. The other decodes a time series for a
 * symbol and interval into TimeSeriesResponse.
 */
package com.example.brokingapp.network;

import com.example.brokingapp.models.TimeSeriesResponse;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TwelveDataApi {
    @GET("price")
    Call<JsonObject> getLivePrices(
            @Query("symbol") String symbols,
            @Query("apikey") String apiKey
    );

    @GET("time_series")
    Call<TimeSeriesResponse> getTimeSeries(
            @Query("symbol") String symbol,
            @Query("interval") String interval,
            @Query("apikey") String apiKey
    );
}
