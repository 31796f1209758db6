/*
 * Gson-mapped recharge request: the mobile number as a long, the amount as a double, a quantity
 * and an operator name.
 */
package com.zalreto.data.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RechargeRequest implements Serializable {
    @SerializedName("mobileNumber")
    public long mobileNumber;

    @SerializedName("amount")
    public double amount;

    @SerializedName("quantity")
    public int quantity;

    @SerializedName("operator")
    public String operator;
}
