package com.example.brokingapp.models;

import com.google.gson.annotations.SerializedName;

/**
 * success reads false and userId 0 when the keys are absent.
 */
public class LoginResponse {
    private boolean success;
    private String message;
    @SerializedName("user_id")
    private int userId;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getUserId() {
        return userId;
    }
}
