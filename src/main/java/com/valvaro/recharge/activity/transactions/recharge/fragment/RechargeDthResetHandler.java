/*
 * Routes each Void signal to onOperatorInputClicked on the bound DTH fragment; the cast accepts
 * the null value such a stream carries, so every emission reaches the fragment.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class RechargeDthResetHandler implements rx.functions.Action1 {

    private final RechargeDthFragment fragment;

    private RechargeDthResetHandler(RechargeDthFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeDthFragment fragment) {
        return new RechargeDthResetHandler(fragment);
    }

    @Override
    public void call(Object value) {
        fragment.onOperatorInputClicked((java.lang.Void) value);
    }
}
