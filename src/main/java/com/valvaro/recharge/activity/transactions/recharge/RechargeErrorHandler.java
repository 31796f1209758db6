/*
 * Shared, stateless error callback that casts the received object to Throwable and passes it to
 * the static RechargeActivityV2.handleRechargeError.
 */
package com.valvaro.recharge.activity.transactions.recharge;

final class RechargeErrorHandler implements rx.functions.Action1 {

    private static final RechargeErrorHandler INSTANCE = new RechargeErrorHandler();

    private RechargeErrorHandler() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        RechargeActivityV2.handleRechargeError((Throwable) error);
    }

}
