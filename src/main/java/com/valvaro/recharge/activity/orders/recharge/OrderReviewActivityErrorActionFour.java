/*
 * Action1 bound to a RechargeOrderReviewActivity whose call casts each item to Throwable and
 * forwards it to onErrorEventFour; create is the only factory.
 */
package com.valvaro.recharge.activity.orders.recharge;

import rx.functions.Action1;

final class OrderReviewActivityErrorActionFour implements Action1 {
    private final RechargeOrderReviewActivity activity;

    private OrderReviewActivityErrorActionFour(RechargeOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(RechargeOrderReviewActivity activity) {
        return new OrderReviewActivityErrorActionFour(activity);
    }

    @Override
    public void call(Object aObject) {
        // An item that is not a Throwable throws ClassCastException.
        activity.onErrorEventFour((Throwable) aObject);
    }
}
