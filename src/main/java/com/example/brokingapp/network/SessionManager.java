/*
 * Keeps the logged-in user's profile and account figures in the private preferences file
 * "broking_app_session" and reads them back through typed getters with defaults. One Editor is
 * created in the constructor and shared by every setter. Each setter writes one key and applies it
 * at once, while saveUserSession stages several keys and applies them together. Within this class,
 * only saveUserSession sets the login flag to true, and clearSession or logout resets it.
 * SharedPrefManager uses another file, so a user id stored here is not seen there.
 */
package com.example.brokingapp.network;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {

    private static final String PREF_NAME = "broking_app_session";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_NAME = "name";
    private static final String KEY_IS_LOGGED_IN = "is_logged_in";

    private final SharedPreferences prefs;
    /**
     * Because the Editor is shared, each apply() commits every change staged on it so far,
     * including changes staged by other methods.
     */
    private final SharedPreferences.Editor editor;
    private static final String KEY_EMAIL = "email";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_BALANCE = "balance";
    private static final String KEY_MARGIN = "margin";
    private static final String KEY_PLEDGE = "pledge";
    private static final String KEY_SUBSCRIPTION = "subscription";
    private static final String KEY_CLIENT_ID = "client_id";
    private static final String KEY_USERNAME = "username";


    public SessionManager(Context context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }



    // Save session data
    public void saveUserSession(String name, String clientId,  String email,String username) {
        // Phone, country, balance, margin, pledge, subscription and user id are not written here,
        // so they keep their earlier values until their own setters run.
        editor.putString(KEY_NAME, name);
        this.editor.putString(KEY_CLIENT_ID, clientId);
        this.editor.putString(KEY_EMAIL, email);
        this.editor.putString(KEY_USERNAME, username);
        editor.putBoolean(KEY_IS_LOGGED_IN, true);
        editor.apply();
    }

    // Set user ID
    public void setUserId(int id) {
        editor.putInt(KEY_USER_ID, id).apply();
    }

    // Get user ID
    public int getUserId() {
        return prefs.getInt(KEY_USER_ID, -1); // -1 means not set
    }

    // Set user name
    public void setUserName(String name) {
        editor.putString(KEY_NAME, name).apply();
    }

    // Get user name
    public String getUserName() {
        // String getters return an empty string when a key is missing, except getClientId.
        return prefs.getString(KEY_NAME, "");
    }

    // Check login status
    public boolean isLoggedIn() {
        return prefs.getBoolean(KEY_IS_LOGGED_IN, false);
    }

    // Set user email
    public void setUserEmail(String email) {
        editor.putString(KEY_EMAIL, email).apply();
    }


    // Get user email
    public String getUserEmail() {
        return prefs.getString(KEY_EMAIL, "");
    }


    // Set user phone
    public void setUserPhone(String phone) {
        editor.putString(KEY_PHONE, phone).apply();
    }


    // Get user phone
    public String getUserPhone() {
        return prefs.getString(KEY_PHONE, "");
    }

    // Set user country
    public void setUserCountry(String country) {
        editor.putString(KEY_COUNTRY, country).apply();
    }


    // Get user country
    public String getUserCountry() {
        return prefs.getString(KEY_COUNTRY, "");
    }


    // Set user balance
    public void setUserBalance(float balance) {
        // The value is stored as a float, so large amounts lose precision: 1234567.89 reads back
        // as about 1234567.9.
        editor.putFloat(KEY_BALANCE, balance).apply();
    }


    // Get user balance
    public float getUserBalance() {
        return prefs.getFloat(KEY_BALANCE, 0.0f);
    }

    // Set user margin
    public void setUserMargin(float margin) {
        editor.putFloat(KEY_MARGIN, margin).apply();
    }


    // Get user margin
    public float getUserMargin() {
        return prefs.getFloat(KEY_MARGIN, 0.0f);
    }


    // Set user pledge
    public void setUserPledge(float pledge) {
        editor.putFloat(KEY_PLEDGE, pledge).apply();
    }


    // Get user pledge
    public float getUserPledge() {
        return prefs.getFloat(KEY_PLEDGE, 0.0f);
    }


    // Set user subscription
    public void setUserSubscription(String subscription) {
        editor.putString(KEY_SUBSCRIPTION, subscription).apply();
    }


    // Get user subscription
    public String getUserSubscription() {
        return prefs.getString(KEY_SUBSCRIPTION, "");
    }

    // Set client ID
    public void setClientId(String clientId) {
        editor.putString(KEY_CLIENT_ID, clientId).apply();
    }


    public String getClientId() {
       // The default is the string "-1", not a number, to match the -1 that getUserId returns when
       // no id is set.
       return prefs.getString(KEY_CLIENT_ID, "-1");
    }

    // Set user username
    public void setUsername(String username) {
        editor.putString(KEY_USERNAME, username).apply();
    }


    // Get user username
    public String getUsername() {
        return prefs.getString(KEY_USERNAME, "");
    }


    // Clear all session data
    public void clearSession() {
        // Removes every key in this file, including the login flag, so isLoggedIn then returns
        // false and getUserId returns -1.
        editor.clear().apply();
    }
    /**
     * Has the same effect as clearSession; only local data is cleared.
     */
    public void logout () {
        clearSession();
    }
}
