/*
 * Gson model of a wallet status reply, holding a status string and a message.
 */
package com.valvaro.core_payments.wallets;

import com.google.gson.annotations.SerializedName;

public class WalletStatusResponse {

    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;
}
