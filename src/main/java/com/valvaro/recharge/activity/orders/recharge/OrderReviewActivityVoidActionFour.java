/*
 * Action1 bound to a RechargeOrderReviewActivity that casts each emitted item to Void and delivers
 * it to onVoidEventFour; it is obtained only through create.
 */
package com.valvaro.recharge.activity.orders.recharge;

import rx.functions.Action1;

final class OrderReviewActivityVoidActionFour implements Action1 {
    private final RechargeOrderReviewActivity activity;

    private OrderReviewActivityVoidActionFour(RechargeOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(RechargeOrderReviewActivity activity) {
        return new OrderReviewActivityVoidActionFour(activity);
    }

    @Override
    public void call(Object aObject) {
        // An item that is not null or a Void fails the cast.
        activity.onVoidEventFour((Void) aObject);
    }
}
