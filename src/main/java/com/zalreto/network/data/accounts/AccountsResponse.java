package com.zalreto.network.data.accounts;

import com.google.gson.annotations.SerializedName;

/**
 * The partner accounts (cabs and others) the user can connect, each with its connection status,
 * and the offer shown above the list.
 */
public class AccountsResponse {

    @SerializedName("items")
    public AccountItem[] items;

    @SerializedName("offer")
    public Offer offer;

    public static class AccountItem {
        @SerializedName("provider")
        public String provider;

        @SerializedName("name")
        public String name;

        /** "CONNECTED", "NOT_CONNECTED" or "REVOKED_OR_EXPIRED". */
        @SerializedName("status")
        public String status;
    }

    public static class Offer {
        @SerializedName("text")
        public String text;
    }
}
