package com.valvaro.food.data;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that applies or removes a coupon on an order; isPartnerCoupon is 1 for a partner's
 * coupon and 0 for our own.
 */
public class FoodCouponRequest {

    @SerializedName("couponCode")
    public String couponCode;

    @SerializedName("isPartnerCoupon")
    public int isPartnerCoupon;

    @SerializedName("orderId")
    public String orderId;

    public FoodCouponRequest(String couponCode, int isPartnerCoupon, String orderId) {
        this.couponCode = couponCode;
        this.isPartnerCoupon = isPartnerCoupon;
        this.orderId = orderId;
    }
}
