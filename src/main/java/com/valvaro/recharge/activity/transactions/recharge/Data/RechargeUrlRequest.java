/*
 * Gson-mapped request with a URL, a mobile number and a count; an unset count serializes as 0.
 */
package com.valvaro.recharge.activity.transactions.recharge.Data;

import com.google.gson.annotations.SerializedName;

public class RechargeUrlRequest {

    @SerializedName("url")
    public String url;

    @SerializedName("mobileNumber")
    public String mobileNumber;

    @SerializedName("count")
    public int count;
}
