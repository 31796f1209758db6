/*
 * Pairs one order id with a list of offer ids under the JSON keys order_id and offer_id, with
 * getters and setters. It is Serializable, so it can pass through Java serialization.
 */
package com.valvaro.recharge.activity.transactions.recharge.Data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderOfferData implements Serializable{
    @SerializedName("order_id")
    private long orderId;
    @SerializedName("offer_id")
    private List<Integer> offerIds;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public List<Integer> getOfferIds() {
        return offerIds;
    }

    /**
     * The list reference is stored and returned as given, not copied, so a caller's later changes
     * show through. It is null when the key is absent.
     */
    public void setOfferIds(List<Integer> offerIds) {
        this.offerIds = offerIds;
    }
}
