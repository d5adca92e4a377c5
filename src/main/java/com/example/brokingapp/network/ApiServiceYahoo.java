/*
 * Declares one Retrofit GET that puts a symbol in the chart path and decodes the reply into
 * ApiResponse.
 */
package com.example.brokingapp.network;

import com.example.brokingapp.models.ApiResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ApiServiceYahoo {

    @GET("v8/finance/chart/{symbol}")
    Call<ApiResponse> getChartData(
            @Path("symbol") String symbol
    );
}
