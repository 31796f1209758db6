/*
 * Singleton error handler for the row click subscriptions: it casts the received object to
 * Throwable and hands it to OperatorViewHolder.logError.
 */
package com.valvaro.recharge.activity.transactions.recharge.adapters;

final class ErrorLogAction2 implements rx.functions.Action1 {
    private static final ErrorLogAction2 INSTANCE = new ErrorLogAction2();
    private ErrorLogAction2() {}
    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }
    @Override
    public void call(Object throwable) {
        OperatorListAdapter.OperatorViewHolder.logError((Throwable) throwable);
    }
}
