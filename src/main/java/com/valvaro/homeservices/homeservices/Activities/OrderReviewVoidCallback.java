/*
 * Rx callback that casts each emission to Void and passes it, together with the activity, to the
 * static handleVoidResult method.
 */
package com.valvaro.homeservices.homeservices.Activities;

import rx.functions.Action1;

final class OrderReviewVoidCallback implements Action1 {
    private final HomeServicesOrderReviewActivity activity;

    private OrderReviewVoidCallback(HomeServicesOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(HomeServicesOrderReviewActivity activity) {
        return new OrderReviewVoidCallback(activity);
    }

    @Override
    public void call(Object o) {
        // Only null passes a cast to Void, since Void cannot be instantiated, and any other value
        // throws a ClassCastException.
        HomeServicesOrderReviewActivity.handleVoidResult(activity, (Void) o);
    }



}
