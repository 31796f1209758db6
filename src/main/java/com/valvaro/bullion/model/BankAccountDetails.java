/*
 * Holds a bank account's holder name, account number, bank name and ifsc value, each filled by
 * Gson from the JSON key in its annotation.
 */
package com.valvaro.bullion.model;

import com.google.gson.annotations.SerializedName;

public class BankAccountDetails {
    @SerializedName("acc_holder_name")
    public String accountHolderName;

    @SerializedName("acc_number")
    public String accountNumber;

    @SerializedName("bank_name")
    public String bankName;

    @SerializedName("ifsc")
    public String ifsc;
}
