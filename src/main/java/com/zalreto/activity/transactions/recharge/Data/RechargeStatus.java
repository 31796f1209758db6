/*
 * Gson model of a recharge status with three flags and a message; the primitive booleans stay
 * false when their keys are absent.
 */
package com.zalreto.activity.transactions.recharge.Data;

import com.google.gson.annotations.SerializedName;

public class RechargeStatus {
    @SerializedName("status")
    public boolean status;

    @SerializedName("operator_down")
    public boolean operatorDown;

    @SerializedName("errorFlag")
    public boolean errorFlag;

    @SerializedName("message")
    public String message;




}
