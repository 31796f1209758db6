/*
 * Models the coupon listing read from JSON by Gson: a top-level record holds a list of
 * CouponMetaData groups, each with a list of CouponDetailData coupons. Each @SerializedName gives
 * the JSON key, which differs from the field name in places, such as pName for partnerName.
 * @Parcel marks the three classes for the Parcel wrappers.
 */
package com.zalreto.coupons.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CouponsListingData {
    @SerializedName("msg")
    public String msg;

    @SerializedName("isGarmefenCompt")
    public int isGarmefenCompt;

    @SerializedName("data")
    public List<CouponMetaData> data;

    @SerializedName("isVendorCompt")
    public int isVendorCompt;

    @SerializedName("pName")
    public String partnerName;

    @SerializedName("count")
    public int count;

    @SerializedName("pSgnTxt")
    public String partnerHint;

    @SerializedName("hintText")
    public String vendorCouponHintText;

    @Parcel
    public static class CouponMetaData {
        @SerializedName("data")
        public List<CouponDetailData> data;

        @SerializedName("isVendor")
        public int isVendor;

        @SerializedName("title")
        public String title;
    }


    @Parcel
    public static class CouponDetailData implements CouponItem {
        @SerializedName("display_order")
        public int displayOrder;

        @SerializedName("description")
        public String description;

        /**
         * Uses the JSON key msg, the same key as the outer msg field, here inside each coupon.
         */
        @SerializedName("msg")
        public String bountyMessage;

        @SerializedName("conditions")
        public String conditions;

        @SerializedName("coupon_id")
        public String couponId;

        @SerializedName("coupon_code")
        public String couponCode;

        @SerializedName("max_count")
        public int maxCount;

        @SerializedName("coupon_class")
        public String couponClass;

        @SerializedName("used_count")
        public int usedCount;

        /**
         * Transient, so Gson skips it and the Parcel wrappers neither write nor read it; it is
         * false after parsing or unparceling.
         */
        public transient boolean isSelected;

        public transient boolean isVendor;
    }
}
