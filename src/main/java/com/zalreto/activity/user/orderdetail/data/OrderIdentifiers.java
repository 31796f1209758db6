/*
 * Gson model that pairs an order id with its company id.
 */
package com.zalreto.activity.user.orderdetail.data;

import com.google.gson.annotations.SerializedName;

public class OrderIdentifiers {
    @SerializedName("orderId") public long orderId;
    @SerializedName("companyId") public long companyId;
}
