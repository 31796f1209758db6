/*
 * One shared Rx callback from instance() that holds no activity; each emitted value is cast to
 * Throwable and passed to the static RechargeActivityV2.handleThrowableError.
 */
package com.valvaro.recharge.activity.transactions.recharge;

import rx.functions.Action1;

final class ThrowableHandlerAction implements Action1 {

    private static final ThrowableHandlerAction INSTANCE = new ThrowableHandlerAction();

    private ThrowableHandlerAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        RechargeActivityV2.handleThrowableError((Throwable) throwable);
    }
}
