package com.valvaro.core_payments.wallets;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the OTP request. mcgid is never set by WalletOtpDialog; orderId is the known or looked-up
 * order id.
 */
public class WalletPaymentRequest {
    @SerializedName("phone")
    public String phone;

    @SerializedName("walletId")
    public int walletId;

    @SerializedName("orderId")
    public long orderId;

    @SerializedName("mcgid")
    public String mcgid;
}
