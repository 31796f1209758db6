package com.zalreto.ui.cabs.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A transit order sent to the coupon service to check a coupon against: the user, the coupon
 * code, the pickup point as an attribute, the partner and the city.
 */
public class CabFareRequest {
    @SerializedName("category")
    public String category;
    @SerializedName("channel")
    public String channel;
    @SerializedName("user")
    public TransitCouponUser user;
    @SerializedName("coupon")
    public TransitCouponCode coupon;
    @SerializedName("attributes")
    public List<TransitCouponLocation> attributes;
    @SerializedName("partner_id")
    public String partnerId;
    @SerializedName("city")
    public String city;

    public static class TransitCouponUser {
        @SerializedName("user_id")
        public String userId;
    }

    public static class TransitCouponCode {
        @SerializedName("code")
        public String code;
    }

    public static class TransitCouponLocation {
        @SerializedName("point")
        public TransitCouponPoint point;
        @SerializedName("value")
        public String value;

        public static class TransitCouponPoint {
            @SerializedName("name")
            public String name;
            @SerializedName("id")
            public String id;
        }
    }
}
