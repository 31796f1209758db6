/*
 * A validation result from a JSON response: the valid flag, mapped from the key "valid", plus a
 * message, made parcelable through Parceler.
 */
package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class OutstationV2ValidationResponseModel {
    @SerializedName("valid")
    public boolean isValid;
    @SerializedName("message")
    public String message;
}
