package com.valvaro.recharge.fragments;

/**
 * Passes each emitted Integer to updatePollCount; any other emitted type fails the cast.
 */
final class OrderDetailsIntegerAction implements i.d.c_2 {

    private final RechargeOrderDetailsFragment fragment;

    private OrderDetailsIntegerAction(RechargeOrderDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(RechargeOrderDetailsFragment fragment) {
        return new OrderDetailsIntegerAction(fragment);
    }

    @Override
    public void call(Object value) {
        RechargeOrderDetailsFragment.updatePollCount(fragment, (Integer) value);
    }
}
