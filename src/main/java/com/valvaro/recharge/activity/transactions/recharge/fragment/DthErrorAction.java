package com.valvaro.recharge.activity.transactions.recharge.fragment;

/**
 * Stateless singleton error callback that logs DTH errors.
 */
final class DthErrorAction implements i.d.c_2 {

    private static final DthErrorAction INSTANCE = new DthErrorAction();

    private DthErrorAction() {
    }

    public static i.d.c_2 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        RechargeDthFragment.logError((Throwable) o);
    }
}
