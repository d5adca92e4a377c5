package com.example.brokingapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.brokingapp.database.AppDatabase;
import com.example.brokingapp.models.LoginResponse;
import com.example.brokingapp.network.ApiClient;
import com.example.brokingapp.network.SharedPrefManager;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Starts the stand-ins and waits for the app's background work, running the main looper. */
final class TestSupport {
    private TestSupport() {
    }

    /**
     * Robolectric gives each test a fresh application and data folder, but the app's singletons
     * live as long as the class loader; forget them so each test opens its own files.
     */
    static void forgetSingletons() throws Exception {
        for (Class<?> type : new Class<?>[]{AppDatabase.class, SharedPrefManager.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    /** Every TextView (EditTexts included) under a view, in layout order. */
    static List<TextView> texts(View view, List<TextView> found) {
        if (view instanceof TextView) found.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    /** The price the market stand-in quotes for a symbol now (its chart meta's regularMarketPrice). */
    static double marketPrice(String symbol) throws Exception {
        String url = System.getProperty("brokingapp.market.url") + "v8/finance/chart/" + symbol + "?interval=1d&range=1d";
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return new JSONObject(response.body().string()).getJSONObject("chart").getJSONArray("result")
                    .getJSONObject(0).getJSONObject("meta").getDouble("regularMarketPrice");
        }
    }

    static void startStandIns() {
        stubs.StandIns.start();
    }

    /** Runs the main looper for a while, so that answers from the stand-ins come in. */
    static void settle() {
        long end = System.currentTimeMillis() + 700;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers a new user on the broker stand-in and stores its id where sign-in stores it. */
    static int signIn(String email) throws Exception {
        ApiClient.getApi().registerUser("Test User", email, "secret", "555-0100", "India", "KYC1").execute();
        LoginResponse login = ApiClient.getApi().loginUser(email, "secret").execute().body();
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("user_session", Context.MODE_PRIVATE).edit()
                .putInt("user_id", login.getUserId()).commit();
        SharedPrefManager.getInstance(context).setUserId(login.getUserId());
        return login.getUserId();
    }
}
