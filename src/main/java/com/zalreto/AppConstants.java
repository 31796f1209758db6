package com.zalreto;

/**
 * Constants shared by the order screens.
 */
public final class AppConstants {

    /** Put before an order id to name that order's screen, e.g. "Order_1234". */
    public static final String ORDER_ID_PREFIX = "Order_";

    private AppConstants() {
    }
}
