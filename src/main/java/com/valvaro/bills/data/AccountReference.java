/*
 * Holds an account ID and a company ID, which Gson fills from JSON keys of the same names.
 */
package com.valvaro.bills.data;

import com.google.gson.annotations.SerializedName;

public class AccountReference {

    @SerializedName("accountId")
    public String accountId;

    @SerializedName("companyId")
    public String companyId;

}
