/*
 * Binds order data on HomeServicesV2OrderReviewActivity by casting each emission to OrderDataBean
 * and passing it to bindOrderData. OrderDataHandler does the same cast for
 * HomeServicesOrderReviewActivity2.
 */
package com.valvaro.homeservices.homeservicesv2.activities;

import com.zalreto.data.payment.OrderDataBean;

import rx.functions.Action1;

final class OrderReviewOrderDataHandler implements Action1 {
    private final HomeServicesV2OrderReviewActivity target;

    private OrderReviewOrderDataHandler(HomeServicesV2OrderReviewActivity target) {
        this.target = target;
    }

    public static Action1 create(HomeServicesV2OrderReviewActivity target) {
        return new OrderReviewOrderDataHandler(target);
    }

    @Override
    public void call(Object arg) {
        target.bindOrderData((OrderDataBean) arg);
    }
}
