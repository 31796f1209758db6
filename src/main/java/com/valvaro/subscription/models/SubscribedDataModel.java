/*
 * Payload for an active subscription, mapped from JSON by Gson and marked for Parceler. It holds
 * expiry text, a benefit list, plan and savings details, an optional limit notice and a list of
 * action buttons, with three nested types for extend, limit and action data.
 * SubscribedDataModel$$Parcelable writes and reads these fields.
 */
package com.valvaro.subscription.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class SubscribedDataModel {

    @SerializedName("expiry_title")
    public String expiryTitle;

    @SerializedName("benefits")
    public List<Benefit> benefits;

    @SerializedName("subscription_image")
    public String subscriptionImage;

    @SerializedName("expiry_alert_flag")
    public boolean expiryAlertFlag;

    @SerializedName("benefit_text")
    public String benefitText;

    @SerializedName("extend_subscription")
    public ExtendSubscription extendSubscription;

    @SerializedName("plans")
    public Plans plans;

    @SerializedName("savings")
    public Savings savings;

    @SerializedName("limit_reached")
    public LimitReached limitReached;

    /**
     * Lists and nested objects may be null, and the parcel wrappers encode that case as -1.
     */
    @SerializedName("ctas")
    public List<Cta> ctas;


    @Parcel
    public static class ExtendSubscription {
        @SerializedName("title")
        public String title;

        @SerializedName("cta_name")
        public String ctaName;
    }

    @Parcel
    public static class LimitReached {
        @SerializedName("title")
        public String title;

        @SerializedName("info")
        public String info;

        @SerializedName("cta_text")
        public String ctaText;
    }

    @Parcel
    public static class Cta {

        /**
         * A raw int whose possible values are not defined here; it is copied through the parcel
         * unchanged.
         */
        @SerializedName("cta_type")
        public int ctaType;

        @SerializedName("cta_text")
        public String ctaText;

        @SerializedName("deeplink")
        public String deeplink;
    }
}
