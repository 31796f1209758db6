package com.zalreto.coupons.fragments;

/**
 * Messages the coupon apply screens show when no coupon is applied.
 */
final class ApplyMessages {

    private ApplyMessages() {
    }

    /** No applied coupon, so no applied-coupon message. */
    static String defaultMessage() {
        return "";
    }
}
