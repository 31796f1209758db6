/*
 * Binds one RechargeDthFragment to an Action1 that casts each emitted item to a raw
 * android.util.Pair and passes it to onRechargeRequestReceived, leaving the pair's element types
 * unchecked here.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import android.util.Pair;

final class DthPairHandler implements rx.functions.Action1 {

    private final RechargeDthFragment fragment;

    private DthPairHandler(RechargeDthFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeDthFragment fragment) {
        return new DthPairHandler(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onRechargeRequestReceived((Pair) o);
    }
}
