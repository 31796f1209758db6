/*
 * Stateless Rx Action1 shared through one static instance: getInstance returns it, and each call
 * casts the item to Throwable and passes it to RechargeCircleFragment.logError.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import rx.functions.Action1;

final class RechargeCircleErrorCallback implements Action1 {
    private static final RechargeCircleErrorCallback INSTANCE = new RechargeCircleErrorCallback();

    private RechargeCircleErrorCallback() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        RechargeCircleFragment.logError((Throwable) o);
    }
}
