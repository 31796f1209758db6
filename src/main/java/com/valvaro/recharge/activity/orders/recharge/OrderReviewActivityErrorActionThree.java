/*
 * Wraps a RechargeOrderReviewActivity so that each item is cast to Throwable and passed to
 * onErrorEventThree; new instances come only from create.
 */
package com.valvaro.recharge.activity.orders.recharge;

import rx.functions.Action1;

final class OrderReviewActivityErrorActionThree implements Action1 {
    private final RechargeOrderReviewActivity activity;

    private OrderReviewActivityErrorActionThree(RechargeOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(RechargeOrderReviewActivity activity) {
        return new OrderReviewActivityErrorActionThree(activity);
    }

    @Override
    public void call(Object aObject) {
        // A non-Throwable item fails this cast.
        activity.onErrorEventThree((Throwable) aObject);
    }
}
