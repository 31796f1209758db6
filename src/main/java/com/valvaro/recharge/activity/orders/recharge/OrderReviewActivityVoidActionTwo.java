/*
 * Action1 holding a RechargeOrderReviewActivity that casts each item to Void and hands it to
 * onVoidEventTwo; the private constructor leaves create as the only factory.
 */
package com.valvaro.recharge.activity.orders.recharge;

import rx.functions.Action1;

final class OrderReviewActivityVoidActionTwo implements Action1 {
    private final RechargeOrderReviewActivity activity;

    private OrderReviewActivityVoidActionTwo(RechargeOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(RechargeOrderReviewActivity activity) {
        return new OrderReviewActivityVoidActionTwo(activity);
    }

    @Override
    public void call(Object aObject) {
        // An item that is neither null nor a Void throws ClassCastException.
        activity.onVoidEventTwo((Void) aObject);
    }
}
