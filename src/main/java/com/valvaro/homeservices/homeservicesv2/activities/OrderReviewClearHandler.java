/*
 * Calls clearStatus on HomeServicesOrderReviewActivity2 for each emission. The value is cast to
 * Void, so only null emissions get through without a ClassCastException.
 */
package com.valvaro.homeservices.homeservicesv2.activities;

import rx.functions.Action1;

final class OrderReviewClearHandler implements Action1 {
    private final HomeServicesOrderReviewActivity2 target;

    private OrderReviewClearHandler(HomeServicesOrderReviewActivity2 target) {
        this.target = target;
    }

    public static Action1 create(HomeServicesOrderReviewActivity2 target) {
        return new OrderReviewClearHandler(target);
    }

    @Override
    public void call(Object arg) {
        target.clearStatus((Void) arg);
    }
}
