/*
 * Callback bound to one RechargeActivityV2 that casts each emitted value to String and passes it
 * to showMessage; a null passes the cast unchanged.
 */
package com.valvaro.recharge.activity.transactions.recharge;

final class RechargeMessageAction implements rx.functions.Action1 {

    private final RechargeActivityV2 activity;

    private RechargeMessageAction(RechargeActivityV2 activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(RechargeActivityV2 activity) {
        return new RechargeMessageAction(activity);
    }

    @Override
    public void call(Object message) {
        activity.showMessage((String) message);
    }
}
