/*
 * Holds a payment's amount, identifier, method and user identifier in private fields.
 */
package com.example.brokingapp.database;

public class PaymentRequest {
    private float amount;
    private String paymentId;
    private String method;
    private String userId;
}
