/*
 * Passes each CharSequence from a text stream to onAmountChanged on the bound DTH fragment, the
 * same method RechargeDthInputHandler reaches by unwrapping text change events.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class RechargeDthStringHandler implements rx.functions.Action1 {

    private final RechargeDthFragment fragment;

    private RechargeDthStringHandler(RechargeDthFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeDthFragment fragment) {
        return new RechargeDthStringHandler(fragment);
    }

    @Override
    public void call(Object value) {
        fragment.onAmountChanged((java.lang.CharSequence) value);
    }
}
