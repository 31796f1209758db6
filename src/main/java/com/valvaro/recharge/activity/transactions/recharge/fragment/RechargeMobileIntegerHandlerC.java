/*
 * Built per fragment through create, since the target is static and takes the fragment explicitly
 * as its first argument; an emitted value that is not an Integer fails the cast.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

/**
 * Sends each Integer from its stream to the mobile fragment's onPlanTypeSelected.
 */
final class RechargeMobileIntegerHandlerC implements rx.functions.Action1 {

    private final RechargeMobileFragment fragment;

    private RechargeMobileIntegerHandlerC(RechargeMobileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeMobileFragment fragment) {
        return new RechargeMobileIntegerHandlerC(fragment);
    }

    @Override
    public void call(Object value) {
        RechargeMobileFragment.onPlanTypeSelected(fragment, (java.lang.Integer) value);
    }
}
