/*
 * Registration reply holding a success flag and a message, both read-only after Gson fills them.
 */
package com.example.brokingapp.models;

public class RegisterResponse {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
