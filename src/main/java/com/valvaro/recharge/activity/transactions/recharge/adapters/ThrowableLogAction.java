/*
 * Stateless, eagerly created shared instance; every emitted item is cast to Throwable and handed
 * to QuickRechargeAdapter.logException.
 */
package com.valvaro.recharge.activity.transactions.recharge.adapters;

import rx.functions.Action1;

final class ThrowableLogAction implements Action1 {

    private static final ThrowableLogAction INSTANCE = new ThrowableLogAction();

    private ThrowableLogAction() {}

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        QuickRechargeAdapter.logException((Throwable)o);
    }
}
