/*
 * Two strings, charges and time, filled by Gson from JSON keys of the same names.
 */
package com.valvaro.bus.mvp.model.cancellation;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BusCancellationPolicy {

    @SerializedName("charges")
    public String charges;

    @SerializedName("time")
    public String time;
}
