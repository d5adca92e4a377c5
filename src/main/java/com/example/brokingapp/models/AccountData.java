/*
 * Holds one account record that Gson fills from the JSON keys userid, username, balance and
 * updated_at. The fields are private and have only getters, so the object cannot be changed after
 * parsing.
 */
package com.example.brokingapp.models;

import com.google.gson.annotations.SerializedName;

public class AccountData {
    @SerializedName("userid")
    private int userid;

    @SerializedName("username")
    private String username;

    /**
     * The balance stays the text it arrived as, so it must be parsed before any arithmetic.
     */
    @SerializedName("balance")
    private String balance;

    @SerializedName("updated_at")
    private String updatedAt;

    // Getters
    public int getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getBalance() {
        return balance;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
