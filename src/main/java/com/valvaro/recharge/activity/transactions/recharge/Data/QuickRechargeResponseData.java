/*
 * Gson model of the quick-recharge response: per-user feature flags, a list of saved
 * UserPreferences entries and the user's mobile numbers, each filled from the key in its
 * annotation. The outer class is Serializable. UserPreferences and UserRecharges are marked for
 * Parceler and travel through their $$Parcelable wrappers, which write every non-transient field
 * of both.
 */
package com.valvaro.recharge.activity.transactions.recharge.Data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.parceler.Parcel;

public class QuickRechargeResponseData implements Serializable{
    @SerializedName("isFtueEnabled")
    public boolean isFtueEnabled;

    @SerializedName("preferences")
    public List<UserPreferences> preferences;

    @SerializedName("newRechargeUser")
    public boolean isNewRechargeUser;

    @SerializedName("chatEnabled")
    public boolean isChatEnabled;

    @SerializedName("mobileNumbers")
    public List<RechargeLookupRequest> mobileNumbers;

    @SerializedName("customerId")
    public double customerId;

    @SerializedName("isDthRedBlinkingDotEnabled")
    public boolean isDthRedBlinkingDotEnabled;

    /**
     * Starts at -1 and keeps that value when the JSON has no expandedPosition key, since Gson
     * builds the object through its no-argument constructor.
     */
    @SerializedName("expandedPosition")
    public int expandedPosition = -1;

    /**
     * Any field added here must also be added, in matching order, to both readUserPreferences and
     * writeUserPreferences in the parcel wrapper, or it is lost when the object is parcelled.
     */
    @Parcel
    public static class UserPreferences {
        @SerializedName("category")
        public String category;
        @SerializedName("categoryId")
        public int categoryId;
        @SerializedName("tagUpdateType")
        public String tagUpdateType;
        @SerializedName("noOfSpecialPacks")
        public int noOfSpecialPacks;
        @SerializedName("specialPackURL")
        public String specialPackURL;
        @SerializedName("id")
        public int id;
        @SerializedName("isSpecialPackAvailable")
        public boolean isSpecialPackAvailable;
        @SerializedName("backButtonContent")
        public String backButtonContent;
        @SerializedName("operator")
        public String operatorName;
        @SerializedName("rechargeNumber")
        public String rechargeNumber;
        /**
         * Boxed so a missing dueDays stays null. The parcel wrapper writes a presence flag for it.
         */
        @SerializedName("dueDays")
        public Integer dueDays;
        @SerializedName("productId")
        public int productId;
        @SerializedName("type")
        public String type;
        @SerializedName("isBackButtonEnabled")
        public boolean isBackButtonEnabled;
        @SerializedName("tag")
        public String tag;
        @SerializedName("bsnlBillDue")
        public int bsnlBillDue;
        @SerializedName("circleId")
        public int circleId;
        @SerializedName("circle")
        public String circle;
        @SerializedName("operatorId")
        public int operatorId;
        @SerializedName("isBlinkingDotEnabled")
        public boolean isBlinkingDotEnabled;
        @SerializedName("tooltipMessage")
        public String tooltipMessage;
        @SerializedName("operatorUrl")
        public String operatorUrl;
        @SerializedName("postPaidMessage")
        public String postPaidMessage;
        @SerializedName("rechargePrices")
        public List<UserRecharges> recharges;

        /**
         * transient keeps Gson from reading or writing it, and the parcel wrapper skips it too, so
         * it exists only in memory.
         */
        public transient boolean isSelected;

        @Parcel
        public static class UserRecharges {
            @SerializedName("price")
            public double price;
            @SerializedName("productId")
            public int productId;
            @SerializedName("rechargePlanType")
            public String rechargePlanType;
            /**
             * Has no annotation, so Gson maps it under its own field name, newAmount.
             */
            public String newAmount;
        }
    }
}
