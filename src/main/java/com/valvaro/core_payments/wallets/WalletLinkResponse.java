/*
 * Holds a JSON reply that Gson fills through the status, registered, actionUrl and message keys
 * named on each field.
 */
package com.valvaro.core_payments.wallets;

import com.google.gson.annotations.SerializedName;

public class WalletLinkResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("registered")
    public boolean registered;

    @SerializedName("actionUrl")
    public String actionUrl;

    @SerializedName("message")
    public String message;
}
