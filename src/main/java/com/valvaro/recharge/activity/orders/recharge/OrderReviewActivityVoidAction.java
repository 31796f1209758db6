/*
 * Action1 holding a RechargeOrderReviewActivity whose call casts each item to Void and forwards it
 * to onVoidEvent; the private constructor leaves create as the only factory.
 */
package com.valvaro.recharge.activity.orders.recharge;

import rx.functions.Action1;

final class OrderReviewActivityVoidAction implements Action1 {
    private final RechargeOrderReviewActivity activity;

    private OrderReviewActivityVoidAction(RechargeOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(RechargeOrderReviewActivity activity) {
        return new OrderReviewActivityVoidAction(activity);
    }

    @Override
    public void call(Object aObject) {
        // Any item that is neither null nor a Void fails this cast.
        activity.onVoidEvent((Void) aObject);
    }
}
