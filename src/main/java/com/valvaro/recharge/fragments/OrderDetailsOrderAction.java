/*
 * Holds one order details fragment chosen through create. call casts the emitted value to
 * OrderDetail, so any other type fails with ClassCastException, and passes the fragment explicitly
 * to the static callback.
 */
package com.valvaro.recharge.fragments;

import com.zalreto.activity.user.orderdetail.data.OrderDetail;

/**
 * Passes an emitted OrderDetail to onOrderDetailReceived on the fragment.
 */
final class OrderDetailsOrderAction implements rx.functions.Action1 {

    private final RechargeOrderDetailsFragment fragment;

    private OrderDetailsOrderAction(RechargeOrderDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeOrderDetailsFragment fragment) {
        return new OrderDetailsOrderAction(fragment);
    }

    @Override
    public void call(Object value) {
        RechargeOrderDetailsFragment.onOrderDetailReceived(fragment, (OrderDetail) value);
    }
}
