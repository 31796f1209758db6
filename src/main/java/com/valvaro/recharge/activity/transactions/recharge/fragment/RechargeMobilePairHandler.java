/*
 * The cast is to the raw android.util.Pair, so neither component's type is checked here; a
 * mismatch only surfaces when onCartItemChanged reads first or second.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import android.util.Pair;

/**
 * Forwards android.util.Pair values to the mobile fragment's onCartItemChanged.
 */
final class RechargeMobilePairHandler implements rx.functions.Action1 {

    private final RechargeMobileFragment fragment;

    private RechargeMobilePairHandler(RechargeMobileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeMobileFragment fragment) {
        return new RechargeMobilePairHandler(fragment);
    }

    @Override
    public void call(Object value) {
        RechargeMobileFragment.onCartItemChanged(fragment, (Pair) value);
    }
}
