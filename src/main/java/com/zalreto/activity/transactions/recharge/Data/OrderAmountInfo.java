/*
 * Gson model of an order id with an optional amount, message and visibility flag; the boxed fields
 * stay null when missing.
 */
package com.zalreto.activity.transactions.recharge.Data;

import com.google.gson.annotations.SerializedName;

public class OrderAmountInfo {

    @SerializedName("orderId")
    public long orderId;

    @SerializedName("amount")
    public Integer amount;

    @SerializedName("msg")
    public String msg;

    @SerializedName("isVisible")
    public Boolean isVisible;
}
