package com.zalreto.utilities;

/**
 * App-wide switches read by the checkout screens.
 */
public final class AppConfig {

    private AppConfig() {
    }

    /**
     * Whether the outcome of a coupon apply or remove is shown to the user as a message.
     */
    public static boolean isCouponMessageEnabled() {
        return true;
    }
}
