/*
 * Gson model for the result of an email update, a success flag and a message, marked for Parcel
 * transport.
 */
package com.zalreto.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class UpdateEmailResponseData {

    @SerializedName("isEmailUpdated")
    public boolean isEmailUpdated;

    @SerializedName("message")
    public String message;

}
