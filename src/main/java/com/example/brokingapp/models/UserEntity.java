/*
 * Data holder for one user profile, filled field by field by the Gson converter. Numbers absent
 * from the reply read 0 and strings read null.
 */
package com.example.brokingapp.models;

/**
 * The profile getUserDetails.php returns.
 */
public class UserEntity {
    private int id;
    private String name;
    private String email;
    private String phone;
    private String country;
    /**
     * Balance, margin and pledge come straight from the server, and no code here combines or
     * converts them.
     */
    private double balance;
    private double margin;
    private double pledge;
    private String subscription;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getCountry() {
        return country;
    }

    public double getBalance() {
        return balance;
    }

    public double getMargin() {
        return margin;
    }

    public double getPledge() {
        return pledge;
    }

    public String getSubscription() {
        return subscription;
    }
}
