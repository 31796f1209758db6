/*
 * Binds one RechargeDthFragment to an Action1 that casts each emitted item to Throwable and passes
 * it to that fragment's onRechargeError, suiting use as an error callback.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class DthThrowableHandler implements rx.functions.Action1 {

    private final RechargeDthFragment fragment;

    private DthThrowableHandler(RechargeDthFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeDthFragment fragment) {
        return new DthThrowableHandler(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onRechargeError((Throwable) o);
    }
}
