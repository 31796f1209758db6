/*
 * Binds one RechargeDatacardFragment to an Action1 that casts each emitted item to Throwable and
 * passes it to that fragment's onRechargeError, suiting use as a subscription's error callback.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class DatacardThrowableHandler implements rx.functions.Action1 {

    private final RechargeDatacardFragment fragment;

    private DatacardThrowableHandler(RechargeDatacardFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeDatacardFragment fragment) {
        return new DatacardThrowableHandler(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onRechargeError((Throwable) o);
    }
}
