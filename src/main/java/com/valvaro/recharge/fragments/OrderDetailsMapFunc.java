/*
 * Mapping function bound to a fragment and a HashMap. Each emitted Integer is passed with both to
 * RechargeOrderDetailsFragment.fetchOrderDetail, and its return value becomes the mapped item. The
 * same map instance is used for every emitted value.
 */
package com.valvaro.recharge.fragments;

import java.util.HashMap;

final class OrderDetailsMapFunc implements rx.functions.Func1 {

    private final RechargeOrderDetailsFragment fragment;
    private final HashMap map;

    private OrderDetailsMapFunc(RechargeOrderDetailsFragment fragment, HashMap map) {
        this.fragment = fragment;
        this.map = map;
    }

    public static rx.functions.Func1 create(RechargeOrderDetailsFragment fragment, HashMap map) {
        return new OrderDetailsMapFunc(fragment, map);
    }

    @Override
    public Object call(Object value) {
        return RechargeOrderDetailsFragment.fetchOrderDetail(fragment, map, (Integer) value);
    }
}
