package com.valvaro.recharge.activity.transactions.recharge.fragment;

/**
 * Stateless singleton callback that logs DTH series errors.
 */
final class DthThrowableAction implements i.d.c_2 {

    private static final DthThrowableAction INSTANCE = new DthThrowableAction();

    private DthThrowableAction() {
    }

    public static i.d.c_2 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        RechargeDthFragment.logSeriesError((Throwable) o);
    }
}
