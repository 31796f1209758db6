package com.zalreto.activity.user.orderdetail.data;

import com.google.gson.annotations.SerializedName;

/**
 * Coupon data read from JSON. Gson leaves couponData null when the data key is absent.
 */
public class CouponDetails {
    @SerializedName("id") public long id;
    @SerializedName("type") public int type;
    @SerializedName("desc") public String desc;
    @SerializedName("dUrl") public String dUrl;
    @SerializedName("data") public CouponData couponData;

    /**
     * This is an inner, non-static class, so creating it by hand needs an enclosing CouponDetails
     * instance.
     */
    public class CouponData {
        @SerializedName("image") public String imageUrl;
        @SerializedName("couponType") public int couponType;
        @SerializedName("coupon") public String couponCode;
        @SerializedName("statusLabel") public String statusLabel;
        @SerializedName("statusText") public String statusText;
        @SerializedName("counter") public long counter;
    }
}
