/*
 * One shared, stateless instance whose call casts each item to Throwable and forwards it to
 * QuickRechargeAdapter.logMessage.
 */
package com.valvaro.recharge.activity.transactions.recharge.adapters;

import rx.functions.Action1;

final class ThrowableReportAction implements Action1 {

    private static final ThrowableReportAction INSTANCE = new ThrowableReportAction();

    private ThrowableReportAction() {}

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        QuickRechargeAdapter.logMessage((Throwable)o);
    }
}
