/*
 * Routes each item from an RxJava stream to RechargeOrderReviewActivity.onErrorEvent after casting
 * it to Throwable; instances are built through create.
 */
package com.valvaro.recharge.activity.orders.recharge;

import rx.functions.Action1;

final class OrderReviewActivityErrorAction implements Action1 {
    private final RechargeOrderReviewActivity activity;

    private OrderReviewActivityErrorAction(RechargeOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(RechargeOrderReviewActivity activity) {
        return new OrderReviewActivityErrorAction(activity);
    }

    @Override
    public void call(Object aObject) {
        // A non-Throwable item fails the cast.
        activity.onErrorEvent((Throwable) aObject);
    }
}
