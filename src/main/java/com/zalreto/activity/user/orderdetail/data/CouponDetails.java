/*
 * Gson model for the coupon attached to an order. It holds the coupon's top-level fields, a nested
 * CouponData read from the "data" object and a nested Cashback read from the "cashback" object.
 * OrderDetail reaches it through its "coupon" key.
 */
package com.zalreto.activity.user.orderdetail.data;

import com.google.gson.annotations.SerializedName;

public class CouponDetails {
    /**
     * Each field is filled from the JSON key named in its annotation, so renaming the field is
     * harmless but changing the key string breaks the mapping.
     */
    @SerializedName("id") public long id;
    @SerializedName("type") public int type;
    @SerializedName("desc") public String desc;
    @SerializedName("dUrl") public String dUrl;
    @SerializedName("data") public CouponData couponData;
    @SerializedName("message") public String message;
    @SerializedName("imageUrl") public String imageUrl;
    @SerializedName("cashback") public Cashback cashback;

    /**
     * Read from the "data" object. Its "image" key fills imageUrl here, separately from the outer
     * imageUrl, which comes from the outer "imageUrl" key.
     */
    public class CouponData {
        @SerializedName("image") public String imageUrl;
        @SerializedName("couponType") public int couponType;
        @SerializedName("coupon") public String couponCode;
        @SerializedName("statusLabel") public String statusLabel;
        @SerializedName("statusText") public String statusText;
        @SerializedName("counter") public long counter;
    }

    /**
     * The cashback that the applied coupon earns: its code and offer, and when (creditTime, in
     * epoch milliseconds) and in which state (creditStatus) it is credited.
     */
    public class Cashback {
        @SerializedName("couponCode") public String couponCode;
        @SerializedName("offerTitle") public String offerTitle;
        @SerializedName("offerText") public String offerText;
        @SerializedName("creditTime") public long creditTime;
        @SerializedName("creditStatus") public int creditStatus;
    }
}
