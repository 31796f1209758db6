/*
 * Passes each emitted value, cast to Throwable, to handleAlert on
 * HomeServicesV2OrderReviewActivity. A non-Throwable emission throws ClassCastException before it
 * reaches the activity.
 */
package com.valvaro.homeservices.homeservicesv2.activities;

import rx.functions.Action1;

final class OrderReviewAlertHandler implements Action1 {
    private final HomeServicesV2OrderReviewActivity target;

    private OrderReviewAlertHandler(HomeServicesV2OrderReviewActivity target) {
        this.target = target;
    }

    public static Action1 create(HomeServicesV2OrderReviewActivity target) {
        return new OrderReviewAlertHandler(target);
    }

    @Override
    public void call(Object arg) {
        target.handleAlert((Throwable) arg);
    }
}
