/*
 * Gson-mapped request body carrying a category id, an operator id and a mobile number, with JSON
 * keys equal to the field names.
 */
package com.valvaro.recharge.activity.transactions.recharge.Data;

import com.google.gson.annotations.SerializedName;

public class RechargeLookupRequest {

    @SerializedName("categoryId")
    public int categoryId;

    @SerializedName("operatorId")
    public int operatorId;

    @SerializedName("mobileNumber")
    public String mobileNumber;
}
