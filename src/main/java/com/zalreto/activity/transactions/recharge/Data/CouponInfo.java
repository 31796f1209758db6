/*
 * Gson model of a coupon code plus an int flag read from "isPartnerCoupon".
 */
package com.zalreto.activity.transactions.recharge.Data;

import com.google.gson.annotations.SerializedName;

public class CouponInfo {
    @SerializedName("couponCode")
    public String couponCode;

    @SerializedName("isPartnerCoupon")
    public int isPartnerCoupon;
}
