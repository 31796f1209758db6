/*
 * Rx callback that casts each emission to Void and forwards it to the order review activity's
 * static handleProceed method.
 */
package com.valvaro.homeservices.homeservices.Activities;

import rx.functions.Action1;

final class OrderReviewProceedCallback implements Action1 {
    private final HomeServicesOrderReviewActivity activity;

    private OrderReviewProceedCallback(HomeServicesOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(HomeServicesOrderReviewActivity activity) {
        return new OrderReviewProceedCallback(activity);
    }

    @Override
    public void call(Object o) {
        // Void has no instances, so this cast succeeds only for null, and any other value throws a
        // ClassCastException.
        HomeServicesOrderReviewActivity.handleProceed(activity, (Void) o);
    }



}
