/*
 * Hands each emitted Throwable to showLoadError on HomeServicesOrderReviewActivity2. The same
 * target method also receives failures from OrderReviewFailureHandler.
 */
package com.valvaro.homeservices.homeservicesv2.activities;

import rx.functions.Action1;

final class OrderReviewErrorHandler implements Action1 {
    private final HomeServicesOrderReviewActivity2 target;

    private OrderReviewErrorHandler(HomeServicesOrderReviewActivity2 target) {
        this.target = target;
    }

    public static Action1 create(HomeServicesOrderReviewActivity2 target) {
        return new OrderReviewErrorHandler(target);
    }

    @Override
    public void call(Object arg) {
        target.showLoadError((Throwable) arg);
    }
}
