/*
 * Rx callback that casts each emitted value to OrderDataBean and shows it through the order review
 * activity's showOrderDetails method.
 */
package com.valvaro.homeservices.homeservices.Activities;

import com.zalreto.data.payment.OrderDataBean;

import rx.functions.Action1;

final class OrderReviewOrderCallback implements Action1 {
    private final HomeServicesOrderReviewActivity activity;

    private OrderReviewOrderCallback(HomeServicesOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(HomeServicesOrderReviewActivity activity) {
        return new OrderReviewOrderCallback(activity);
    }

    @Override
    public void call(Object o) {
        // An emission of another type fails here with a ClassCastException before showOrderDetails
        // runs.
        activity.showOrderDetails((OrderDataBean) o);
    }



}
