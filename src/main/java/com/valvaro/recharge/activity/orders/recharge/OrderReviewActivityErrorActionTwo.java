/*
 * Action1 holding a RechargeOrderReviewActivity that casts each emitted item to Throwable and
 * delivers it to onErrorEventTwo; it is built only through create.
 */
package com.valvaro.recharge.activity.orders.recharge;

import rx.functions.Action1;

final class OrderReviewActivityErrorActionTwo implements Action1 {
    private final RechargeOrderReviewActivity activity;

    private OrderReviewActivityErrorActionTwo(RechargeOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(RechargeOrderReviewActivity activity) {
        return new OrderReviewActivityErrorActionTwo(activity);
    }

    @Override
    public void call(Object aObject) {
        // An item of any other type fails the cast.
        activity.onErrorEventTwo((Throwable) aObject);
    }
}
