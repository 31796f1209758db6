/*
 * Holds a message and a token, read from JSON fields of the same names, and is parcelable through
 * Parceler.
 */
package com.valvaro.flights.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class UserInfo {

    @SerializedName("message")
    public String message;

    @SerializedName("token")
    public String token;

}
