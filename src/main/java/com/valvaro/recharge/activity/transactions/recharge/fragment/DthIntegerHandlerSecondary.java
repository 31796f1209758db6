package com.valvaro.recharge.activity.transactions.recharge.fragment;

/**
 * Second Integer callback, kept apart so another stream reaches its own handler.
 */
final class DthIntegerHandlerSecondary implements i.d.c_2 {

    private final RechargeDthFragment fragment;

    private DthIntegerHandlerSecondary(RechargeDthFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(RechargeDthFragment fragment) {
        return new DthIntegerHandlerSecondary(fragment);
    }

    @Override
    public void call(Object o) {
        RechargeDthFragment.onIntegerReceivedSecondary(fragment, (Integer) o);
    }
}
