/*
 * Coupon data read from JSON by Gson, which sets private fields through reflection, so the class
 * needs no setters. Several short or snake_case keys map to longer camelCase names, for example pc
 * to promoCode and cc to cashbackCode.
 */
package com.zalreto.tapzocash.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CouponDetails implements Serializable{

    @SerializedName("coupon_id")
    private int couponId;

    @SerializedName("type")
    private String type;

    @SerializedName("coupon_class")
    private String couponClass;

    @SerializedName("offer_applicable")
    private boolean offerApplicable;

    @SerializedName("msg")
    private String msg;

    @SerializedName("description")
    private String description;

    /**
     * A field typed Object receives whatever JSON arrives. That is a String, a Double for a
     * number, a Boolean, a map for an object or a list for an array.
     */
    @SerializedName("partnerCoupon")
    private Object partnerCoupon;

    @SerializedName("result_date")
    private Object resultDate;

    @SerializedName("offer_not_applicable_reason")
    private String offerNotApplicableReason;

    @SerializedName("savings")
    private int savings;

    @SerializedName("pc")
    private Object promoCode;

    @SerializedName("cc")
    private Object cashbackCode;

    @SerializedName("paymentCoupon")
    private boolean paymentCoupon;

    /**
     * paymentCoupon and is_payment_coupon are separate keys, each read into its own field.
     */
    @SerializedName("is_payment_coupon")
    private boolean isPaymentCoupon;

    @SerializedName("delay_in_cashback")
    private int delayInCashback;
}
