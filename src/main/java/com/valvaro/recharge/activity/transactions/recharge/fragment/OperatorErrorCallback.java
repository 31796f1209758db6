/*
 * Stateless Rx Action1 shared through one static instance: getInstance returns it, and each call
 * casts the item to Throwable and passes it to RechargeOperatorFragment.logError.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import rx.functions.Action1;

final class OperatorErrorCallback implements Action1 {
    private static final OperatorErrorCallback INSTANCE = new OperatorErrorCallback();

    private OperatorErrorCallback() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        RechargeOperatorFragment.logError((Throwable) o);
    }
}
