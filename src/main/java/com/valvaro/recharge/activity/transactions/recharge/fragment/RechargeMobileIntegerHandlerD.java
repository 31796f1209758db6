/*
 * Built per fragment through create, since the target is static and takes the fragment explicitly
 * as its first argument; an emitted value that is not an Integer fails the cast.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

/**
 * Sends each Integer from its stream to the mobile fragment's onRechargeTypeChanged.
 */
final class RechargeMobileIntegerHandlerD implements rx.functions.Action1 {

    private final RechargeMobileFragment fragment;

    private RechargeMobileIntegerHandlerD(RechargeMobileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeMobileFragment fragment) {
        return new RechargeMobileIntegerHandlerD(fragment);
    }

    @Override
    public void call(Object value) {
        RechargeMobileFragment.onRechargeTypeChanged(fragment, (java.lang.Integer) value);
    }
}
