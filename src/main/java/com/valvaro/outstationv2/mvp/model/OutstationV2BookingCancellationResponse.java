/*
 * Plain data holder for a cancellation result: two strings and a status flag, each mapped by Gson
 * under its own name.
 */
package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class OutstationV2BookingCancellationResponse {

    @SerializedName("deeplink")
    public String deeplink;

    @SerializedName("message")
    public String message;

    @SerializedName("status")
    public boolean status;

}
