/*
 * User profile holder with id, name, email, phone and country, filled by field name.
 */
package com.example.brokingapp.models;

public class UserResponse {

    public int id;

    public String name;

    public String email;

    public String phone;

    public String country;
}
