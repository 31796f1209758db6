/*
 * Shared, stateless error callback that casts the received object to Throwable and passes it to
 * the static RechargeActivityV2.logRechargeError.
 */
package com.valvaro.recharge.activity.transactions.recharge;

final class RechargeErrorLogger implements rx.functions.Action1 {

    private static final RechargeErrorLogger INSTANCE = new RechargeErrorLogger();

    private RechargeErrorLogger() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        RechargeActivityV2.logRechargeError((Throwable) error);
    }

}
