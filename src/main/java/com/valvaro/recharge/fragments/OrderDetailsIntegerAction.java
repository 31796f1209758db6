/*
 * Handler for an Integer stream: each emitted value is cast to Integer and passed with the bound
 * fragment to RechargeOrderDetailsFragment.onPollTick; any other type fails with
 * ClassCastException.
 */
package com.valvaro.recharge.fragments;

final class OrderDetailsIntegerAction implements rx.functions.Action1 {

    private final RechargeOrderDetailsFragment fragment;

    private OrderDetailsIntegerAction(RechargeOrderDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeOrderDetailsFragment fragment) {
        return new OrderDetailsIntegerAction(fragment);
    }

    @Override
    public void call(Object value) {
        RechargeOrderDetailsFragment.onPollTick(fragment, (Integer) value);
    }
}
