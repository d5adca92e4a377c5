/*
 * Parsed chat reply holding a success flag and the reply text, both read-only.
 */
package com.example.brokingapp.models;

public class ChatResponse {
    private boolean success;
    private String reply;

    public boolean isSuccess() { return success; }
    public String getReply() { return reply; }
}
