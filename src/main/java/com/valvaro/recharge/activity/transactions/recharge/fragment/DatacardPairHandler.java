/*
 * Binds one RechargeDatacardFragment to an Action1 that casts each emitted item to a raw
 * android.util.Pair and passes it to onPresetDataReceived; the pair's element types are not
 * checked here.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import android.util.Pair;

final class DatacardPairHandler implements rx.functions.Action1 {

    private final RechargeDatacardFragment fragment;

    private DatacardPairHandler(RechargeDatacardFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeDatacardFragment fragment) {
        return new DatacardPairHandler(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onPresetDataReceived((Pair) o);
    }
}
