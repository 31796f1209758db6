package com.zalreto.data.order;

/**
 * The states an order reports in its status; screens compare them ignoring case.
 */
public enum OrderStatus {
    PENDING("PENDING"),
    COMPLETED("COMPLETED"),
    FAILED("FAILED");

    private final String status;

    OrderStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
