/*
 * Declares one Retrofit GET that requests quotes for the symbols query and decodes them into
 * YahooFinanceResponse.
 */
package com.example.brokingapp.network;

import com.example.brokingapp.models.YahooFinanceResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface YahooCurrencyService {
    @GET("v7/finance/quote")
    Call<YahooFinanceResponse> getExchangeRate(@Query("symbols") String symbols);
}
