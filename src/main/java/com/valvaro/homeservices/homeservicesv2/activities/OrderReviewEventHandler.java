/*
 * Forwards each emitted value to scheduleExpressOrderEvent on HomeServicesOrderReviewActivity2
 * without a cast. Unlike the other Action1 handlers here, it therefore cannot fail with a
 * ClassCastException inside call.
 */
package com.valvaro.homeservices.homeservicesv2.activities;

import rx.functions.Action1;

final class OrderReviewEventHandler implements Action1 {
    private final HomeServicesOrderReviewActivity2 target;

    private OrderReviewEventHandler(HomeServicesOrderReviewActivity2 target) {
        this.target = target;
    }

    public static Action1 create(HomeServicesOrderReviewActivity2 target) {
        return new OrderReviewEventHandler(target);
    }

    @Override
    public void call(Object arg) {
        target.scheduleExpressOrderEvent(arg);
    }
}
