/*
 * Casts each emitted value to a raw support-library Pair and passes it to handleOrderStatus on
 * HomeServicesOrderReviewActivity2. The Pair's element types are not checked here.
 */
package com.valvaro.homeservices.homeservicesv2.activities;

import rx.functions.Action1;

final class OrderReviewPairHandler implements Action1 {
    private final HomeServicesOrderReviewActivity2 target;

    private OrderReviewPairHandler(HomeServicesOrderReviewActivity2 target) {
        this.target = target;
    }

    public static Action1 create(HomeServicesOrderReviewActivity2 target) {
        return new OrderReviewPairHandler(target);
    }

    @Override
    public void call(Object arg) {
        target.handleOrderStatus((android.support.v4.util.Pair) arg);
    }
}
