/*
 * Holds a JSON response mapped by Gson: a client id, a scope, OAuth, redirect and hint URLs, a
 * connected flag, optional retry screen content and optional user data prefill settings, together
 * with the nested types they use. Parceler's FIELD serialization copies the public fields
 * directly. Each type keeps a public no-argument constructor, which the Parcelable wrappers call
 * when rebuilding.
 */
package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import org.parceler.Parcel;

/**
 * Object to get created from json response
 */

@Parcel(value = Parcel.Serialization.FIELD)
public class OutstationV2ConnectVendorModel {

    @SerializedName("clientId")
    public String clientId;

    @SerializedName("retryContent")
    public RetryContent retryContent;

    /**
     * SerializedName sets the JSON key, which differs from the field name in several places: for
     * example, JSON loginUrlHint fills logInUrlHint and connected fills isConnected.
     */
    @SerializedName("loginUrlHint")
    public String logInUrlHint;

    @SerializedName("scope")
    public String scope;

    @SerializedName("connected")
    public boolean isConnected;

    @SerializedName("signUpUrlHint")
    public String signUpUrlHint;

    @SerializedName("oauthUrl")
    public String oAuthUrl;

    @SerializedName("redirectUrl")
    public String redirectUrl;

    @SerializedName("userDataPrefill")
    public UserDataPrefill userDataPrefill;

    @Parcel(value = Parcel.Serialization.FIELD)
    public static class RetryContent {
        /**
         * The JSON keys button2 and button1 fill cta2 and cta1.
         */
        @SerializedName("button2")
        public CtaModel cta2;

        @SerializedName("header2")
        public String header2;

        @SerializedName("button1")
        public CtaModel cta1;

        @SerializedName("header1")
        public String header1;

        public RetryContent() {

        }
    }

    @Parcel(value = Parcel.Serialization.FIELD)
    public static class CtaModel {

        @SerializedName("text")
        public String ctaText;

        @SerializedName("url")
        public String ctaRedirectUrl;


        public CtaModel() {

        }
    }

    @Parcel(value = Parcel.Serialization.FIELD)
    public static class UserDataPrefill {

        /**
         * These flags are ints rather than booleans, so both the JSON value and the parcel carry
         * the number exactly as given.
         */
        @SerializedName("isOtpPrefillEnabled")
        public int isOtpPrefillEnabled;

        @SerializedName("otpDataEventName")
        public String otpDataEventName;

        @SerializedName("isUserDataPrefillEnabled")
        public int isUserDataPrefillEnabled;

        @SerializedName("userDataEventName")
        public String userDataEventName;

        @SerializedName("userData")
        public HashMap<String, String> userDataMap;

        @SerializedName("otpData")
        public HashMap<String, String> otpDataMap;

        public UserDataPrefill () {}
    }
}
