/*
 * Gson model of coupon state: whether one is applied, its code, the hc_coupon_desc text, whether
 * it is a vendor coupon, and a cab type string.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

public class CouponInfo {

    @SerializedName("is_coupon_applied")
    public boolean couponApplied;
    @SerializedName("coupon_code")
    public String couponCode;
    @SerializedName("hc_coupon_desc")
    public String hcCouponDesc;
    @SerializedName("is_vendor_coupon")
    public boolean vendorCoupon;

    @SerializedName("cab_type")
    public String cabType;
}
