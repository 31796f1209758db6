/*
 * Gson and Parceler model for one store location, also Serializable. type has no @SerializedName,
 * so Gson matches it by field name, and it starts at 1 in a new instance.
 */
package com.valvaro.deals_v2.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class DealStore implements Serializable {

    @SerializedName("area")
    public String area;
    @SerializedName("address")
    public String address;
    @SerializedName("distance")
    public String distance;
    @SerializedName("phone")
    public String phone;
    @SerializedName("lon")
    public double lon;
    @SerializedName("lat")
    public double lat;

    public int type = 1;
}
