/*
 * Gson-mapped payload holding a recharge number, a tag and the kind of tag update, all as plain
 * strings.
 */
package com.valvaro.recharge.activity.transactions.recharge.Data;

import com.google.gson.annotations.SerializedName;

public class RechargeTagUpdate {

    @SerializedName("rechargeNumber")
    public String rechargeNumber;

    @SerializedName("tagUpdateType")
    public String tagUpdateType;

    @SerializedName("tag")
    public String tag;
}
