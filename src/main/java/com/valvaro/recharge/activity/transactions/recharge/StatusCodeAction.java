/*
 * Callback bound to one RechargeActivityV2 that casts each emitted value to Integer and passes it
 * to handleStatusCode; a value of any other type throws ClassCastException.
 */
package com.valvaro.recharge.activity.transactions.recharge;

final class StatusCodeAction implements rx.functions.Action1 {

    private final RechargeActivityV2 activity;

    private StatusCodeAction(RechargeActivityV2 activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(RechargeActivityV2 activity) {
        return new StatusCodeAction(activity);
    }

    @Override
    public void call(Object statusCode) {
        activity.handleStatusCode((Integer) statusCode);
    }
}
