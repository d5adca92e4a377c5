/*
 * Declares one Retrofit GET that puts the symbol in the chart path and decodes data for the given
 * interval and range into ChartResponse.
 */
package com.example.brokingapp.network;

import com.example.brokingapp.models.ChartResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface YahooChartApi {

    @GET("v8/finance/chart/{symbol}")
    Call<ChartResponse> getChartData(
            @Path("symbol") String symbol,
            @Query("interval") String interval,
            @Query("range") String range
    );
 }
