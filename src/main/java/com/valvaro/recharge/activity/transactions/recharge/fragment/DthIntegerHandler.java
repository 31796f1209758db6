package com.valvaro.recharge.activity.transactions.recharge.fragment;

/**
 * Rx callback that forwards Integer emissions to the DTH fragment.
 */
final class DthIntegerHandler implements i.d.c_2 {

    private final RechargeDthFragment fragment;

    private DthIntegerHandler(RechargeDthFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(RechargeDthFragment fragment) {
        return new DthIntegerHandler(fragment);
    }

    @Override
    public void call(Object o) {
        RechargeDthFragment.onIntegerReceived(fragment, (Integer) o);
    }
}
