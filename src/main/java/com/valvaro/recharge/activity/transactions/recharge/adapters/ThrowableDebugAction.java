/*
 * Eager singleton error callback with no state: each call casts the item to Throwable and passes
 * it to QuickRechargeAdapter.logThrowable.
 */
package com.valvaro.recharge.activity.transactions.recharge.adapters;

import rx.functions.Action1;

final class ThrowableDebugAction implements Action1 {

    private static final ThrowableDebugAction INSTANCE = new ThrowableDebugAction();

    private ThrowableDebugAction() {}

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        QuickRechargeAdapter.logThrowable((Throwable)o);
    }
}
