/*
 * Rx callback that casts each emitted value to Throwable and passes it to the order review
 * activity's showError method.
 */
package com.valvaro.homeservices.homeservices.Activities;

import rx.functions.Action1;

final class OrderReviewErrorCallback implements Action1 {
    private final HomeServicesOrderReviewActivity activity;

    private OrderReviewErrorCallback(HomeServicesOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(HomeServicesOrderReviewActivity activity) {
        return new OrderReviewErrorCallback(activity);
    }

    @Override
    public void call(Object o) {
        // A null emission reaches showError as null, and an emission that is not a Throwable
        // throws a ClassCastException.
        activity.showError((Throwable) o);
    }



}
