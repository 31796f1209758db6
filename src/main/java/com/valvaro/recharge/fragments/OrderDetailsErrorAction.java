package com.valvaro.recharge.fragments;

/**
 * Sends a Throwable from the order details stream to onOrderDetailsError.
 */
final class OrderDetailsErrorAction implements i.d.c_2 {

    private final RechargeOrderDetailsFragment fragment;

    private OrderDetailsErrorAction(RechargeOrderDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(RechargeOrderDetailsFragment fragment) {
        return new OrderDetailsErrorAction(fragment);
    }

    @Override
    public void call(Object value) {
        RechargeOrderDetailsFragment.onOrderDetailsError(fragment, (Throwable) value);
    }
}
