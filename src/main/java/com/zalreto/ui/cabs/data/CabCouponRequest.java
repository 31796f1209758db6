package com.zalreto.ui.cabs.data;

import com.google.gson.annotations.SerializedName;

/**
 * Asks the cabs service to apply a coupon to a cab of one type at the pickup point.
 */
public class CabCouponRequest {
    @SerializedName("coupon_code")
    public String couponCode;
    @SerializedName("cab_type")
    public String cabType;
    @SerializedName("partner_cab_id")
    public String partnerCabId;
    @SerializedName("lat")
    public double latitude;
    @SerializedName("lng")
    public double longitude;
    @SerializedName("city")
    public String city;
}
