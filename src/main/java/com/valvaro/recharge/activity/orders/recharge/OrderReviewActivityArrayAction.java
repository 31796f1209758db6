/*
 * Action1 bound to a RechargeOrderReviewActivity that casts each emitted item to a KeyValuePair
 * array and passes it to the activity's onArrayEvent.
 */
package com.valvaro.recharge.activity.orders.recharge;

import com.zalreto.data.KeyValuePair;
import rx.functions.Action1;

final class OrderReviewActivityArrayAction implements Action1 {
    private final RechargeOrderReviewActivity activity;

    private OrderReviewActivityArrayAction(RechargeOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(RechargeOrderReviewActivity activity) {
        return new OrderReviewActivityArrayAction(activity);
    }

    @Override
    public void call(Object aObject) {
        // An item that is not a KeyValuePair[] throws ClassCastException before onArrayEvent runs.
        activity.onArrayEvent((KeyValuePair[]) aObject);
    }
}
