/*
 * Rx callback that casts each emitted value to Throwable and shows it through the order review
 * activity's showError method.
 */
package com.valvaro.homeservices.homeservices.Activities;

import rx.functions.Action1;

final class OrderReviewThrowableCallback implements Action1 {
    private final HomeServicesOrderReviewActivity activity;

    private OrderReviewThrowableCallback(HomeServicesOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(HomeServicesOrderReviewActivity activity) {
        return new OrderReviewThrowableCallback(activity);
    }

    @Override
    public void call(Object o) {
        // An emission that is not a Throwable throws a ClassCastException here, before showError
        // is reached.
        activity.showError((Throwable) o);
    }



}
