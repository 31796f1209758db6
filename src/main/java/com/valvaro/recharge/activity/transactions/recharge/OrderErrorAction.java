/*
 * Error callback bound to one RechargeActivityV2; it casts the received object to Throwable and
 * passes it to the activity's handleOrderError.
 */
package com.valvaro.recharge.activity.transactions.recharge;

final class OrderErrorAction implements rx.functions.Action1 {

    private final RechargeActivityV2 activity;

    private OrderErrorAction(RechargeActivityV2 activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(RechargeActivityV2 activity) {
        return new OrderErrorAction(activity);
    }

    @Override
    public void call(Object error) {
        activity.handleOrderError((Throwable) error);
    }
}
