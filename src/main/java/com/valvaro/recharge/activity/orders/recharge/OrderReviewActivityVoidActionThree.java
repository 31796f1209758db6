/*
 * Wraps a RechargeOrderReviewActivity so that each item is cast to Void and passed to
 * onVoidEventThree; create is the only way to build one.
 */
package com.valvaro.recharge.activity.orders.recharge;

import rx.functions.Action1;

final class OrderReviewActivityVoidActionThree implements Action1 {
    private final RechargeOrderReviewActivity activity;

    private OrderReviewActivityVoidActionThree(RechargeOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(RechargeOrderReviewActivity activity) {
        return new OrderReviewActivityVoidActionThree(activity);
    }

    @Override
    public void call(Object aObject) {
        // Any non-null item of another type fails this cast.
        activity.onVoidEventThree((Void) aObject);
    }
}
