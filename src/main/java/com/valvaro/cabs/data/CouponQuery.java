/*
 * Coupon query sent as JSON with code, category, type and position; subsidiary is an Integer so it
 * can stay null, while lat and lon default to 0.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

public class CouponQuery {

    @SerializedName("coupon")
    public String coupon;

    @SerializedName("category")
    public String category;

    @SerializedName("type")
    public String type;

    @SerializedName("lat")
    public double lat;

    @SerializedName("lon")
    public double lon;

    @SerializedName("subsidiary")
    public Integer subsidiary;

}
