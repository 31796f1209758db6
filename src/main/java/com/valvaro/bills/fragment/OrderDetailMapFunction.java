/*
 * Maps each incoming value to an order-detail request built from the held map, ignoring the value
 * itself. When the fragment's orderService is null, it emits a single null OrderDetail instead.
 */
package com.valvaro.bills.fragment;

import java.util.HashMap;

import com.zalreto.activity.user.orderdetail.data.OrderDetail;

final class OrderDetailMapFunction implements rx.functions.Func1 {
    private final BillPaymentOrderDetailFragment fragment;
    private final HashMap map;

    private OrderDetailMapFunction(BillPaymentOrderDetailFragment fragment, HashMap map) {
        this.fragment = fragment;
        this.map = map;
    }

    public static rx.functions.Func1 create(BillPaymentOrderDetailFragment fragment, HashMap map) {
        return new OrderDetailMapFunction(fragment, map);
    }

    @Override
    public Object call(Object position) {
        // orderService is read on each call, so a service set after creation is picked up.
        return fragment.orderService != null ? fragment.orderService.getOrderDetail(map) : rx.Observable.just((OrderDetail) null);
    }
}
