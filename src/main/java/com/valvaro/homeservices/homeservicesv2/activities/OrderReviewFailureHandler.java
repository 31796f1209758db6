package com.valvaro.homeservices.homeservicesv2.activities;

import rx.functions.Action1;

/**
 * Sends a submit failure to showLoadError; the value must be a Throwable or the cast fails.
 */
final class OrderReviewFailureHandler implements Action1 {
    private final HomeServicesOrderReviewActivity2 target;

    private OrderReviewFailureHandler(HomeServicesOrderReviewActivity2 target) {
        this.target = target;
    }

    public static Action1 create(HomeServicesOrderReviewActivity2 target) {
        return new OrderReviewFailureHandler(target);
    }

    @Override
    public void call(Object arg) {
        target.showLoadError((Throwable) arg);
    }
}
