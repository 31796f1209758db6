/*
 * Gson model for an order's edit state: a transition code, an edited flag held as an int, a
 * message and two action buttons that reuse OrderDetail.ActionButton.
 */
package com.zalreto.activity.user.orderdetail.data;

import com.google.gson.annotations.SerializedName;

public class OrderEditState {
    @SerializedName("orderTransitionState") public int orderTransitionState;
    @SerializedName("isEdited") public int isEdited;
    @SerializedName("orderEditMsg") public String orderEditMsg;
    @SerializedName("cta1") public OrderDetail.ActionButton primaryAction;
    @SerializedName("cta2") public OrderDetail.ActionButton secondaryAction;
}
