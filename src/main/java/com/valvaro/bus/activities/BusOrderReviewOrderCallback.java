package com.valvaro.bus.activities;

import com.zalreto.data.payment.OrderDataBean;

/**
 * Captures the order bean at creation time so the later callback pairs that bean with the emitted
 * object.
 */
final class BusOrderReviewOrderCallback implements i.d_2.a_2 {
    private final BusOrderReviewActivity activity;
    private final OrderDataBean bean;

    private BusOrderReviewOrderCallback(BusOrderReviewActivity activity, OrderDataBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    public static i.d_2.a_2 create(BusOrderReviewActivity activity, OrderDataBean bean) {
        return new BusOrderReviewOrderCallback(activity, bean);
    }

    @Override
    public void call(Object object) {
        // The emitted object must be an i.j_2, otherwise the cast throws before the activity is
        // reached.
        activity.handleOrderSubscription(bean, (i.j_2) object);
    }
}
