/*
 * Request body that Gson writes under the annotated keys; the primitive walletId, orderId and
 * registered fields go out as 0 or false when never set.
 */
package com.valvaro.core_payments.wallets;

import com.google.gson.annotations.SerializedName;

public class WalletOtpRequest {

    @SerializedName("walletId")
    public int walletId;

    @SerializedName("phone")
    public String phone;

    @SerializedName("otp")
    public String otp;

    @SerializedName("registered")
    public boolean registered;

    @SerializedName("mcgId")
    public String mcgId;

    @SerializedName("txnId")
    public String txnId;

    @SerializedName("orderId")
    public long orderId;
}
