/*
 * Holds referral sharing options parsed from JSON by Gson under the snake_case names in the
 * SerializedName annotations, and is marked for Parcel transport through its wrapper classes.
 */
package com.zalreto.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ReferrrerOptionData {

    @SerializedName("is_allowed")
    public boolean isAllowed;

    @SerializedName("error_text")
    public String errorText;

    @SerializedName("referral_deeplink")
    public String referralDeeplink;

    @SerializedName("referral_url")
    public String referralUrl;

    @SerializedName("image")
    public String imageUrl;

    @SerializedName("app_name")
    public String appPackageName;

    @SerializedName("share_image")
    public String shareImage;

    @SerializedName("coupon_nudge")
    public CouponNudge couponNudge;

    /**
     * A boxed Boolean, so an absent is_coupon_nudge_allow key leaves it null rather than false.
     */
    @SerializedName("is_coupon_nudge_allow")
    public Boolean isReferralNudgeAllowed;

    @SerializedName("referral_text")
    public String referralText;


    @Parcel
    public static class CouponNudge {

        /**
         * This JSON key is upper-case CTA, unlike the other keys.
         */
        @SerializedName("CTA")
        public String cta;

        @SerializedName("referral_coupon_rank")
        public String referral_coupon_rank;

        @SerializedName("title")
        public String title;

        @SerializedName("message")
        public String message;
    }
}
