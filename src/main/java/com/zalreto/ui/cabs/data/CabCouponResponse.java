package com.zalreto.ui.cabs.data;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a cab coupon request: whether it applied, the coupon id, or the reason it did not.
 */
public class CabCouponResponse {
    @SerializedName("success")
    public boolean success;
    @SerializedName("coupon_id")
    public String couponId;
    @SerializedName("message")
    public String message;
}
