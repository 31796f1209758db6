/*
 * Maps each laundry order stage to the label that OrderReviewActivity compares, ignoring case,
 * against the server's status string.
 */
package com.zalreto.activity.orders.laundry;

public enum OrderStatus {
    ORDER_PLACED("Order Placed"),
    ORDER_CONFIRMED("Order Confirmed"),
    ORDER_PICKED_UP("Picked Up"),
    ORDER_DELIVERED("Delivered"),
    ORDER_CANCELLED("Cancelled");

    private final String orderState;

    OrderStatus(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderState() {
        return orderState;
    }
}
