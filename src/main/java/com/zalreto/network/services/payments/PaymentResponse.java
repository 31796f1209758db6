/*
 * Gson model of a payments reply, holding a list of accounts, each with a type, company, state,
 * expiry and auth token, plus an optional offer text.
 */
package com.zalreto.network.services.payments;

import com.google.gson.annotations.SerializedName;

public class PaymentResponse {

    @SerializedName("accounts")
    public Account[] accounts;

    @SerializedName("offer")
    public Offer offer;

    public static class Account {

        @SerializedName("type")
        public String type;

        @SerializedName("company_name")
        public String companyName;

        @SerializedName("state")
        public String state;

        /**
         * A primitive long, so an absent expiry reads as 0.
         */
        @SerializedName("expires_on")
        public long expiresOn;

        @SerializedName("auth_token")
        public String authToken;
    }

    public static class Offer {

        @SerializedName("text")
        public String text;
    }

}
