/*
 * Gson-mapped reply carrying an order's numeric id, a status string and a message, with snake_case
 * JSON keys mapped onto camelCase fields.
 */
package com.zalreto.data.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderStatusResponse implements Serializable {
    @SerializedName("message")
    public String message;

    @SerializedName("order_id")
    public long orderId;

    @SerializedName("order_status")
    public String orderStatus;
}
