/*
 * Routes each signal of a Void stream to onBrowsePlansClicked on the bound fragment; the only
 * value such a stream carries is null, which the cast passes through.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class RechargeDthRefreshHandler implements rx.functions.Action1 {

    private final RechargeDthFragment fragment;

    private RechargeDthRefreshHandler(RechargeDthFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeDthFragment fragment) {
        return new RechargeDthRefreshHandler(fragment);
    }

    @Override
    public void call(Object value) {
        fragment.onBrowsePlansClicked((java.lang.Void) value);
    }
}
