/*
 * Stateless singleton Func1 for Rx map steps: it casts each input to OrderSummary and returns
 * whatever the static BaseOrderDetailFragment.mapOrderSummary produces.
 */
package com.zalreto.activity.user.orderdetail;

import com.zalreto.data.payment.OrderSummary;

import rx.functions.Func1;

final class PaymentMapFunc implements Func1 {

    private static final PaymentMapFunc INSTANCE = new PaymentMapFunc();


    private PaymentMapFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override public Object call(Object o) {
        return BaseOrderDetailFragment.mapOrderSummary((OrderSummary) o);
    }
}
