package com.zalreto.activity.user.orderdetail.data;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the order edit-state query: which order, of which type, the returned OrderEditState is
 * for.
 */
public class OrderEditStateRequest {
    @SerializedName("orderId") public long orderId;
    @SerializedName("orderType") public int orderType;
}
