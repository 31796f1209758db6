/*
 * Sends each Integer from its stream to the static onAmountSelected along with the fragment bound
 * through create; any non-Integer emission fails the cast.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class RechargeMobileIntegerHandlerB implements rx.functions.Action1 {

    private final RechargeMobileFragment fragment;

    private RechargeMobileIntegerHandlerB(RechargeMobileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeMobileFragment fragment) {
        return new RechargeMobileIntegerHandlerB(fragment);
    }

    @Override
    public void call(Object value) {
        RechargeMobileFragment.onAmountSelected(fragment, (java.lang.Integer) value);
    }
}
