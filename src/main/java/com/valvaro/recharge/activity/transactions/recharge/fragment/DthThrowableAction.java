/*
 * Stateless singleton Action1 that casts each item to Throwable and passes it to
 * RechargeDthFragment's static logTabSelectionError; every instance() call returns the same
 * object.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class DthThrowableAction implements rx.functions.Action1 {

    private static final DthThrowableAction INSTANCE = new DthThrowableAction();

    private DthThrowableAction() {
    }

    public static rx.functions.Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        RechargeDthFragment.logTabSelectionError((Throwable) o);
    }
}
