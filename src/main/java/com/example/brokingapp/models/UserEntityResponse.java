/*
 * Wraps a profile reply: a success flag plus the user object, which stays null when the reply has
 * none.
 */
package com.example.brokingapp.models;

public class UserEntityResponse {
    private boolean success;
    private UserEntity user;

    public boolean isSuccess() {
        return success;
    }

    public UserEntity getUser() {
        return user;
    }
}
