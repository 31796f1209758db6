/*
 * Shared, stateless error callback for the DthOperatorAdapter row click streams; it casts the
 * received object to Throwable and logs it through DthViewHolder.logError.
 */
package com.valvaro.recharge.activity.transactions.recharge;

final class DthOperatorErrorHandler implements rx.functions.Action1 {

    private static final DthOperatorErrorHandler INSTANCE = new DthOperatorErrorHandler();

    private DthOperatorErrorHandler() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        DthOperatorAdapter.DthViewHolder.logError((Throwable) error);
    }

}
