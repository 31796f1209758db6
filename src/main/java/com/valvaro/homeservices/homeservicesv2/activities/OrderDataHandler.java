/*
 * Binds order data on HomeServicesOrderReviewActivity2. Each emitted value is cast to
 * OrderDataBean and passed to bindOrderData, so an emission of any other type throws
 * ClassCastException.
 */
package com.valvaro.homeservices.homeservicesv2.activities;

import com.zalreto.data.payment.OrderDataBean;

import rx.functions.Action1;

final class OrderDataHandler implements Action1 {
    private final HomeServicesOrderReviewActivity2 target;

    private OrderDataHandler(HomeServicesOrderReviewActivity2 target) {
        this.target = target;
    }

    public static Action1 create(HomeServicesOrderReviewActivity2 target) {
        return new OrderDataHandler(target);
    }

    @Override
    public void call(Object arg) {
        target.bindOrderData((OrderDataBean) arg);
    }
}
