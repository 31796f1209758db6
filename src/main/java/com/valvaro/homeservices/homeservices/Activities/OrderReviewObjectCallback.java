/*
 * Rx callback that forwards each emitted value without casting it to the static
 * HomeServicesOrderReviewActivity.handleObject method, together with the activity supplied to
 * create.
 */
package com.valvaro.homeservices.homeservices.Activities;

import rx.functions.Action1;

final class OrderReviewObjectCallback implements Action1 {
    private final HomeServicesOrderReviewActivity activity;

    private OrderReviewObjectCallback(HomeServicesOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(HomeServicesOrderReviewActivity activity) {
        return new OrderReviewObjectCallback(activity);
    }

    @Override
    public void call(Object o) {
        // No cast happens here, so a value of any type, including null, reaches handleObject.
        HomeServicesOrderReviewActivity.handleObject(activity, o);
    }



}
