/*
 * Declares the Retrofit requests the app makes to its backend: login and registration, quotes,
 * charts, history, fundamentals, withdrawals, balance updates, trades, user details, portfolio and
 * index lists. Each method only describes a request, and the Retrofit instance that implements it
 * supplies the base URL and converters. Callers either execute the returned Call or enqueue it.
 * FormUrlEncoded methods send url-encoded fields, and Body methods pass their object to the
 * converter to be serialized. Several methods share a path and differ only in body or query.
 */
package com.example.brokingapp.network;

import com.example.brokingapp.database.TradeEntity;
import com.example.brokingapp.models.ApiResponse;
import com.example.brokingapp.models.ChartResponse;
import com.example.brokingapp.models.FundamentalsResponse;
import com.example.brokingapp.models.IndexItem;
import com.example.brokingapp.models.LoginResponse;
import com.example.brokingapp.models.PortfolioResponse;
import com.example.brokingapp.models.RegisterResponse;
import com.example.brokingapp.models.StockHistoryResponse;
import com.example.brokingapp.models.StockResponse;
import com.example.brokingapp.models.UserEntityResponse;
import com.example.brokingapp.models.YahooFinanceResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * The action query is fixed in the path, so login and register post to the same script and are
     * told apart by it and by their fields.
     */
    @FormUrlEncoded
    @POST("auth.php?action=login")
    Call<LoginResponse> loginUser(
            @Field("email") String email,
            @Field("password") String password);

    /**
     * All six values go as form fields; Retrofit leaves out a field whose value is null.
     */
    @FormUrlEncoded
    @POST("auth.php?action=register")
    Call<RegisterResponse> registerUser(
            @Field("username") String username,
            @Field("email") String email,
            @Field("password") String password,
            @Field("phone") String phone,
            @Field("country") String country,
            @Field("kyc") String kyc
    );

    /**
     * This getStockData takes only a symbol and reads YahooFinanceResponse from
     * get_stock_data.php; the overload below adds an apikey and reads StockResponse from
     * stock_data.php.
     */
    @GET("get_stock_data.php")
    Call<YahooFinanceResponse>getStockData(@Query("symbol")String symbol);

    @GET("stock_chart_api.php")
    Call<StockResponse> getStockChart(
            @Query("symbol") String symbol,
            @Query("interval") String interval);

    @GET("stock_data.php")
    Call<StockResponse> getStockData(
            @Query("symbol") String symbol,
            @Query("apikey") String apikey);

    @GET("stock_api.php")
    Call<StockHistoryResponse> getStockHistory(
            @Query("symbol") String symbol,
            @Query("interval") String interval,
            @Query("apikey") String apikey,
            @Query("outputsize") int outputsize
    );

    @GET("stock_data_by_name.php")
    Call<StockResponse> getStockDataByName (
            @Query("name") String name,
            @Query("apikey") String apikey
    );


    @GET("get_fundamentals.php")
    Call<FundamentalsResponse>getFundamentals(
            @Query("symbol") String symbol);



    /**
     * Has no relative path: the caller passes the URL, and an absolute one replaces the base URL.
     * The reply stays a raw JsonObject, so the caller must read the fields itself.
     */
    @GET
    Call<com.google.gson.JsonObject> getYahooFundamentals(@retrofit2.http.Url String url);
    /**
     * The amount goes as a float form field together with the user id as a string.
     */
    @FormUrlEncoded
    @POST("withdraw/action")
    Call<ApiResponse> requestWithdrawal(
            @Field("amount") float amount,
            @Field("userid") String userId
    );

    /**
     * This, postExitTrade and exitTrades post to trade_handler.php; only the body tells them apart.
     */
    @POST("trade_handler.php")
    Call<ApiResponse> executeTrade(@Body TradeRequest request);



    /**
     * The map is serialized as the JSON body, so its keys become the body's field names and its
     * values their types.
     */
    @POST("updateUserBalance")
    Call<ApiResponse> updateUserBalance(
            @Body Map<String, Object> request
    );

    @GET("trades.php")
    Call<ApiResponse> getTrades (@Query("user_id") int userId);

    @POST("trade_handler.php")
    Call<ApiResponse> postExitTrade(@Body Map<String, Object> body);

    @GET("getUserDetails.php/{userid}")
    Call<UserEntityResponse>getUserById(
            @Query("userid") int userid
    );

    @GET("get_portfolio.php/{user_id}")
    Call<PortfolioResponse> getPortfolio(@Query ("user_id") int user_id);

    /**
     * The whole list is sent as a JSON array body.
     */
    @POST("trade_handler.php")
    Call<ApiResponse>exitTrades(@Body List<TradeEntity> trades);

    @GET("getStockSummary.php")
    Call<YahooFinanceResponse>getStockDataFromPhp();

    @GET("getChartData.php")
    Call<ChartResponse>getChartDataFromPhp();

    /**
     * The symbol is put into the path, and interval and range are sent as query parameters.
     */
    @GET("v8/finance/chart/{symbol}")
    Call<ChartResponse> getChartData(
            @Path("symbol") String symbol,
            @Query("interval") String interval,
            @Query("range") String range
    );

    /**
     * The reply must be a JSON array; it is decoded into a list of IndexItem.
     */
    @GET("get_indexes.php")
    Call<List<IndexItem>> getAllIndexes();
}
