/*
 * Converts a price from a local currency into US dollars by fetching the current rate for a
 * currency pair and dividing the price by it. convertToUSD builds the chart URL and enqueues an
 * OkHttp call. Its callback reads meta.regularMarketPrice from the first chart result. Success and
 * errors both go through postSuccess or postError, which run the caller's callback on the main
 * thread through the shared Handler. Each call therefore ends in one onSuccess or one onError.
 */
package com.example.brokingapp.network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class CurrencyConverter {

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void convertToUSD(String currencyPair, double localPrice, CurrencyCallback callback) {
        // The pair is put into the path unchanged, so it must already be in the form
        // CurrencyMapper returns, such as USDJPY=X.
        String url = ApiClient.marketUrl() + "v8/finance/chart/" + currencyPair + "?interval=1d&range=1d";

        Request request = new Request.Builder()
                .url(url)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures such as no connection or a timeout arrive here, not in
                // onResponse.
                postError("Request failed: " + e.getMessage(), callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status is reported with its code, and the body is never parsed.
                    if (!response.isSuccessful()) {
                        response.close();
                        postError("HTTP error: " + response.code(), callback);
                        return;
                    }

                    if (response.body() == null) {
                        postError("Empty response body", callback);
                        return;
                    }

                    // string() reads the whole body into memory and closes it.
                    String json = response.body().string();
                    JSONObject root = new JSONObject(json);
                    // A missing key or an empty result array throws a JSONException, which the
                    // catch below reports as a parse error.
                    double rate = root.getJSONObject("chart")
                            .getJSONArray("result")
                            .getJSONObject(0)
                            .getJSONObject("meta")
                            .getDouble("regularMarketPrice");



                    // Dividing by a zero rate would give Infinity or NaN, so that case is reported
                    // as an error.
                    if (rate == 0.0) {
                        postError("Exchange rate is zero", callback);
                        return;
                    }

                    // For example, a local price of 830.0 with a rate of 83.0 gives 10.0.
                    double usdPrice = localPrice / rate;
                    postSuccess(usdPrice, callback);

                } catch (Exception e) {
                    postError("Parse error: " + e.getMessage(), callback);
                }
            }
        });
    }

    /**
     * Posting to the main looper lets the callback touch views, which OkHttp's background thread
     * cannot.
     */
    private void postSuccess(double result, CurrencyCallback callback) {
        mainHandler.post(() -> callback.onSuccess(result));
    }

    private void postError(String error, CurrencyCallback callback) {
        mainHandler.post(() -> callback.onError(error));
    }

    public interface CurrencyCallback {
        void onSuccess(Double result);
        void onError(String error);
    }
}
