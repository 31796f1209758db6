package com.valvaro.recharge.activity.transactions.recharge.fragment;

/**
 * Stateless singleton callback that logs DTH fetch errors.
 */
final class DthFetchErrorAction implements i.d.c_2 {

    private static final DthFetchErrorAction INSTANCE = new DthFetchErrorAction();

    private DthFetchErrorAction() {
    }

    public static i.d.c_2 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        RechargeDthFragment.logFetchError((Throwable) o);
    }
}
