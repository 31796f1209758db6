/*
 * Gson model for checkout: an optional auto-apply coupon, given by cab category and cab type
 * strings, plus an OrderRequest read from checkoutRequest.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

public class CheckoutData {

    @SerializedName("autoApplyCoupon")
    public AutoApplyCoupon autoApplyCoupon;
    @SerializedName("checkoutRequest")
    public OrderRequest checkoutRequest;

    public static class AutoApplyCoupon {

        @SerializedName("cabsCategory")
        public String cabsCategory;
        @SerializedName("cabsType")
        public String cabsType;
    }
}
