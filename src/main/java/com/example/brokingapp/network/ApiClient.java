package com.example.brokingapp.network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Where the app's two servers live. Each base URL is a Java system property that defaults to the
 * real address: brokingapp.broker.url for the broker's PHP server, brokingapp.market.url for the
 * market-data service.
 */
public class ApiClient {
    // The sources name no broker address, so the default is a local one.
    private static final String BROKER_URL = "http://localhost/brokingapp/";
    private static final String MARKET_URL = "https://query1.finance.yahoo.com/";

    /**
     * Runs Retrofit callbacks on the main thread, as Retrofit itself does on a device, so they may
     * touch views whatever runtime hosts the app.
     */
    public static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    private static Retrofit retrofit;

    public static String brokerUrl() {
        return System.getProperty("brokingapp.broker.url", BROKER_URL);
    }

    public static String marketUrl() {
        return System.getProperty("brokingapp.market.url", MARKET_URL);
    }

    /**
     * The broker server's API, rebuilt only when its base URL changes.
     */
    public static synchronized ApiService getApi() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(brokerUrl())) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(brokerUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(MAIN_THREAD)
                    .build();
        }
        return retrofit.create(ApiService.class);
    }
}
