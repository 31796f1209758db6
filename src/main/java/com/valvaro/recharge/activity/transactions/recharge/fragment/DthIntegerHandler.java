/*
 * Binds one RechargeDthFragment to an Action1 that casts each emitted item to Integer and passes
 * it to the fragment's onProceedClicked; a non-Integer item throws ClassCastException.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class DthIntegerHandler implements rx.functions.Action1 {

    private final RechargeDthFragment fragment;

    private DthIntegerHandler(RechargeDthFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeDthFragment fragment) {
        return new DthIntegerHandler(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onProceedClicked((Integer) o);
    }
}
