package com.valvaro.bus.activities;

import com.zalreto.data.payment.OrderDataBean;

/**
 * Captures the order bean at creation time so the later callback pairs that bean with the emitted
 * object.
 */
final class BusOrderReviewOrderCallback implements rx.Observable.OnSubscribe {
    private final BusOrderReviewActivity activity;
    private final OrderDataBean bean;

    private BusOrderReviewOrderCallback(BusOrderReviewActivity activity, OrderDataBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    public static rx.Observable.OnSubscribe create(BusOrderReviewActivity activity, OrderDataBean bean) {
        return new BusOrderReviewOrderCallback(activity, bean);
    }

    @Override
    public void call(Object object) {
        // The emitted object must be an rx.Subscriber, otherwise the cast throws before the activity is
        // reached.
        activity.handleOrderSubscription(bean, (rx.Subscriber) object);
    }
}
