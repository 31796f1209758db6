package com.valvaro.recharge.activity.transactions.recharge.fragment;

/**
 * Rx callback that forwards CharSequence emissions to the DTH fragment.
 */
final class DthTextHandler implements i.d.c_2 {

    private final RechargeDthFragment fragment;

    private DthTextHandler(RechargeDthFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(RechargeDthFragment fragment) {
        return new DthTextHandler(fragment);
    }

    @Override
    public void call(Object o) {
        RechargeDthFragment.onTextReceived(fragment, (CharSequence) o);
    }
}
