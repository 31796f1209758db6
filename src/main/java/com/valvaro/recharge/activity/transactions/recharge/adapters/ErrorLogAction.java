/*
 * Stateless error callback shared as one eager singleton; call casts the item to Throwable and
 * hands it to QuickRechargeAdapter.logErrorMessage without any adapter instance.
 */
package com.valvaro.recharge.activity.transactions.recharge.adapters;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {

    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {}

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        QuickRechargeAdapter.logErrorMessage((Throwable)o);
    }
}
