/*
 * Shared, stateless error callback for the OperatorAdapter row click streams; it casts the
 * received object to Throwable and logs it through OperatorViewHolder.logError.
 */
package com.valvaro.recharge.activity.transactions.recharge;

final class OperatorErrorHandler implements rx.functions.Action1 {

    private static final OperatorErrorHandler INSTANCE = new OperatorErrorHandler();

    private OperatorErrorHandler() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        OperatorAdapter.OperatorViewHolder.logError((Throwable) error);
    }

}
