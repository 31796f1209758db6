/*
 * Routes each item from the stream to RechargeOrderReviewActivity.onVoidEventFive after casting it
 * to Void; new instances are built only through create.
 */
package com.valvaro.recharge.activity.orders.recharge;

import rx.functions.Action1;

final class OrderReviewActivityVoidActionFive implements Action1 {
    private final RechargeOrderReviewActivity activity;

    private OrderReviewActivityVoidActionFive(RechargeOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(RechargeOrderReviewActivity activity) {
        return new OrderReviewActivityVoidActionFive(activity);
    }

    @Override
    public void call(Object aObject) {
        // A non-null item of another type throws ClassCastException.
        activity.onVoidEventFive((Void) aObject);
    }
}
