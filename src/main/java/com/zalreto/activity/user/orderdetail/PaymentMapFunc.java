package com.zalreto.activity.user.orderdetail;

import com.zalreto.data.payment.OrderSummary;

import i.d.o;

/**
 * Stateless mapper, so one shared instance serves every subscription.
 */
final class PaymentMapFunc implements o {

    private static final PaymentMapFunc INSTANCE = new PaymentMapFunc();


    private PaymentMapFunc() {
    }

    public static o getInstance() {
        return INSTANCE;
    }

    @Override public Object call(Object o) {
        // Throws ClassCastException if the value is not an OrderSummary.
        return BaseOrderDetailFragment.mapOrderSummary((OrderSummary) o);
    }
}
