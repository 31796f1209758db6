/*
 * Holds a coupon's terms, description and code, read by Gson from the "terms", "coupon_desc" and
 * "coupon_code" keys.
 */
package com.zalreto.coupons.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class CouponsConditionsData
{
    @SerializedName("terms")
    public String terms;

    @SerializedName("coupon_desc")
    public String couponDesc;

    @SerializedName("coupon_code")
    public String couponCode;
}
