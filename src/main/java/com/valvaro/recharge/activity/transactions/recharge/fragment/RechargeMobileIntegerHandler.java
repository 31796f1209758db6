/*
 * Built per fragment through create, since the target is static and takes the fragment explicitly;
 * an emitted value that is not an Integer fails the cast with ClassCastException.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

/**
 * Sends each Integer from its stream to the mobile fragment's onSimTypeChanged.
 */
final class RechargeMobileIntegerHandler implements rx.functions.Action1 {

    private final RechargeMobileFragment fragment;

    private RechargeMobileIntegerHandler(RechargeMobileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeMobileFragment fragment) {
        return new RechargeMobileIntegerHandler(fragment);
    }

    @Override
    public void call(Object value) {
        RechargeMobileFragment.onSimTypeChanged(fragment, (java.lang.Integer) value);
    }
}
