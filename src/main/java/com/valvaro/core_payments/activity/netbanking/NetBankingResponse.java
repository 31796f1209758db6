/*
 * Holds the net banking fetch result as parsed by Gson: an optional failure note and the bank
 * items.
 */
package com.valvaro.core_payments.activity.netbanking;

import com.google.gson.annotations.SerializedName;

public class NetBankingResponse {
    @SerializedName("failureText")
    public String failureText;
    @SerializedName("netBankDTOs")
    public BankItem[] netBankDTOs;
}
