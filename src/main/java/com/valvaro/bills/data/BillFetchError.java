package com.valvaro.bills.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * DTO for the Bill Fetch error
 */

@Parcel
public class   BillFetchError {

    /**
     * Field names follow the JSON keys through SerializedName; the Parcelable wrapper writes code
     * before message.
     */
    @SerializedName("code")
    public String code;

    @SerializedName("message")
    public String message;
}
