/*
 * Calls dismissProgressDialog on HomeServicesOrderReviewActivity2 for each emission, casting the
 * value to Void first. A stream feeding this handler must therefore emit only null.
 */
package com.valvaro.homeservices.homeservicesv2.activities;

import rx.functions.Action1;

final class OrderReviewCompleteHandler implements Action1 {
    private final HomeServicesOrderReviewActivity2 target;

    private OrderReviewCompleteHandler(HomeServicesOrderReviewActivity2 target) {
        this.target = target;
    }

    public static Action1 create(HomeServicesOrderReviewActivity2 target) {
        return new OrderReviewCompleteHandler(target);
    }

    @Override
    public void call(Object arg) {
        target.dismissProgressDialog((Void) arg);
    }
}
