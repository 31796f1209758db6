/*
 * Error handler that casts the received value to Throwable and passes it, with the fragment bound
 * at creation, to the static RechargeOrderDetailsFragment.onOrderDetailError.
 */
package com.valvaro.recharge.fragments;

final class OrderDetailsErrorAction implements rx.functions.Action1 {

    private final RechargeOrderDetailsFragment fragment;

    private OrderDetailsErrorAction(RechargeOrderDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeOrderDetailsFragment fragment) {
        return new OrderDetailsErrorAction(fragment);
    }

    @Override
    public void call(Object value) {
        RechargeOrderDetailsFragment.onOrderDetailError(fragment, (Throwable) value);
    }
}
