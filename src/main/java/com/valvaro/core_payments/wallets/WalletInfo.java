/*
 * Gson model of a linked wallet. Its fields use boxed types, so a key missing from the JSON leaves
 * its field null rather than 0.
 */
package com.valvaro.core_payments.wallets;

import com.google.gson.annotations.SerializedName;

public class WalletInfo {

    @SerializedName("walletId")
    public Integer walletId;
    @SerializedName("amount")
    public Double amount;
    @SerializedName("walletName")
    public String walletName;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("imageUrl")
    public String imageUrl;

}
