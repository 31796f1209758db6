/*
 * Binds one RechargeDthFragment to an Action1 that casts each emitted item to Integer and passes
 * it to the fragment's onTabSelected; any other item type throws ClassCastException.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class DthIntegerHandlerSecondary implements rx.functions.Action1 {

    private final RechargeDthFragment fragment;

    private DthIntegerHandlerSecondary(RechargeDthFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeDthFragment fragment) {
        return new DthIntegerHandlerSecondary(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onTabSelected((Integer) o);
    }
}
