/*
 * One shared Rx callback from instance() that holds no activity; each emitted value is cast to
 * Throwable and passed to the static RechargeActivityV2.logThrowable.
 */
package com.valvaro.recharge.activity.transactions.recharge;

import rx.functions.Action1;

final class ThrowableLogAction implements Action1 {

    private static final ThrowableLogAction INSTANCE = new ThrowableLogAction();

    private ThrowableLogAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        RechargeActivityV2.logThrowable((Throwable) throwable);
    }
}
