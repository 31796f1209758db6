/*
 * Gson model of an order's state: a numeric id, status and type strings, and an integer read from
 * is_abort_allowed.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

public class OrderStatus {

    @SerializedName("order_id")
    public long orderId;
    @SerializedName("status")
    public String status;
    @SerializedName("is_abort_allowed")
    public int abortAllowed;
    @SerializedName("type")
    public String type;
}
