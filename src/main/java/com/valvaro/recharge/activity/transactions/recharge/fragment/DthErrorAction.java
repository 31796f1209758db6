/*
 * Stateless singleton Action1 that casts each item to Throwable and passes it to
 * RechargeDthFragment's static logProceedError; no fragment reference is held.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class DthErrorAction implements rx.functions.Action1 {

    private static final DthErrorAction INSTANCE = new DthErrorAction();

    private DthErrorAction() {
    }

    public static rx.functions.Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        RechargeDthFragment.logProceedError((Throwable) o);
    }
}
