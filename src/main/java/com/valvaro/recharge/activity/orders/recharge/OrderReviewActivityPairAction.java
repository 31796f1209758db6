package com.valvaro.recharge.activity.orders.recharge;

import rx.functions.Action1;

/**
 * Routes each item to onPairEvent; an item of any type other than android.support.v4.util.Pair fails the
 * cast.
 */
final class OrderReviewActivityPairAction implements Action1 {
    private final RechargeOrderReviewActivity activity;

    private OrderReviewActivityPairAction(RechargeOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(RechargeOrderReviewActivity activity) {
        return new OrderReviewActivityPairAction(activity);
    }

    @Override
    public void call(Object aObject) {
        activity.onPairEvent((android.support.v4.util.Pair) aObject);
    }
}
