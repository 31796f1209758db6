/*
 * Action1 holding a RechargeOrderReviewActivity that casts each emitted item to RechargeStatus and
 * hands it to onStatusEvent; the private constructor leaves create as the only factory.
 */
package com.valvaro.recharge.activity.orders.recharge;

import com.zalreto.activity.transactions.recharge.Data.RechargeStatus;
import rx.functions.Action1;

final class OrderReviewActivityDataAction implements Action1 {
    private final RechargeOrderReviewActivity activity;

    private OrderReviewActivityDataAction(RechargeOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(RechargeOrderReviewActivity activity) {
        return new OrderReviewActivityDataAction(activity);
    }

    @Override
    public void call(Object aObject) {
        // An item that is not a RechargeStatus throws ClassCastException here.
        activity.onStatusEvent((RechargeStatus) aObject);
    }
}
