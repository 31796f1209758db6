/*
 * One shared Rx callback from instance() that holds no activity; call casts each emitted value to
 * Throwable and passes it to the static RechargeActivityV2.dismissError.
 */
package com.valvaro.recharge.activity.transactions.recharge;

import rx.functions.Action1;

final class DismissErrorAction implements Action1 {

    private static final DismissErrorAction INSTANCE = new DismissErrorAction();

    private DismissErrorAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        RechargeActivityV2.dismissError((Throwable) throwable);
    }
}
