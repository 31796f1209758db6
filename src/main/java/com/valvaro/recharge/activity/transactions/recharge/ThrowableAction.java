/*
 * Rx callback bound to one RechargeActivityV2 at create; call casts each emitted value to
 * Throwable and passes it with that activity to the static handleThrowable.
 */
package com.valvaro.recharge.activity.transactions.recharge;

import rx.functions.Action1;

final class ThrowableAction implements Action1 {

    private final RechargeActivityV2 activity;

    private ThrowableAction(RechargeActivityV2 activity) {
        this.activity = activity;
    }

    public static Action1 create(RechargeActivityV2 activity) {
        return new ThrowableAction(activity);
    }

    @Override
    public void call(Object throwable) {
        RechargeActivityV2.handleThrowable(activity, (Throwable) throwable);
    }
}
