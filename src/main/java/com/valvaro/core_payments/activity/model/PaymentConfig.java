/*
 * Holds payment configuration parsed by Gson: preferred payment options plus pop-up texts and
 * flags for retry, SMS selection and OTP auto-submit.
 */
package com.valvaro.core_payments.activity.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Transient;

public class PaymentConfig implements Serializable {

    /**
     * One preferred payment option; it repeats most of SavedCard's card fields and adds pop-up and
     * merchant hash fields.
     */
    public static class CardOption implements Serializable {

        @SerializedName("cardName")
        public String cardName;

        @SerializedName("nameOnCard")
        public String nameOnCard;

        @SerializedName("cardToken")
        public String cardToken;

        @SerializedName("cardNo")
        public String cardNo;

        @SerializedName("cardBrandId")
        public int cardBrandId;

        @SerializedName("cardBrand")
        public String cardBrand;

        @SerializedName("expiryYear")
        public int expiryYear;

        @SerializedName("expiryMonth")
        public int expiryMonth;

        @SerializedName("paymentType")
        public String paymentType;

        @SerializedName("displayName")
        public String displayName;

        @SerializedName("displayImage")
        public String displayImage;

        @SerializedName("bankCode")
        public String bankCode;


        @SerializedName("bankId")
        public int bankId;

        @SerializedName("expired")
        public boolean expired;

        @SerializedName("actionUrl")
        public String actionUrl;

        @SerializedName("offerText")
        public String offerText;

        @SerializedName("paymentModeId")
        public String paymentModeId;

        @SerializedName("walletId")
        public int walletId;

        /**
         * Stored as int, not boolean; an absent key leaves 0.
         */
        @SerializedName("isDisabled")
        public int isDisabled;

        @SerializedName("isPopUp")
        public int isPopUp;

        @SerializedName("merchantHash")
        public String merchantHash;

        @Transient
        public double amount = -1;

        @Transient
        public boolean selected = false;


    }

    /**
     * Gson leaves this array null when the key is absent, so readers must check before iterating.
     */
    @SerializedName("preferredPaymentModes")
    public CardOption[] preferredModes;


    @SerializedName("popUpHeader")
    public String popUpHeader;


    @SerializedName("popUpText")
    public String popUpText;

    /**
     * Booleans default to false when their keys are missing from the JSON.
     */
    @SerializedName("magicRetry")
    public boolean magicRetry;

    @SerializedName("autoSelectSms")
    public boolean autoSelectSms;

    @SerializedName("autoSubmitOtp")
    public boolean autoSubmitOtp;

    @SerializedName("enableMagicRetry")
    public boolean enableMagicRetry;


}
