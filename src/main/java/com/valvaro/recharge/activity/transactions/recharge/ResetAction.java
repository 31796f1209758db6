/*
 * One shared stateless Rx callback from instance(); call casts the emitted value to Void, which
 * only null passes, and calls the static RechargeActivityV2.resetRecharge.
 */
package com.valvaro.recharge.activity.transactions.recharge;

import rx.functions.Action1;

final class ResetAction implements Action1 {

    private static final ResetAction INSTANCE = new ResetAction();

    private ResetAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        RechargeActivityV2.resetRecharge((Void) o);
    }
}
