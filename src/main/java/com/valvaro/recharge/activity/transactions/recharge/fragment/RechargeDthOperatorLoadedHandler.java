package com.valvaro.recharge.activity.transactions.recharge.fragment;

/**
 * Signals the DTH operator fragment through onNavigationClicked each time the stream it subscribes to
 * emits.
 */
final class RechargeDthOperatorLoadedHandler implements rx.functions.Action1 {

    private final RechargeDthOperatorFragment fragment;

    private RechargeDthOperatorLoadedHandler(RechargeDthOperatorFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeDthOperatorFragment fragment) {
        return new RechargeDthOperatorLoadedHandler(fragment);
    }

    @Override
    public void call(Object value) {
        // Only the emission matters; the Void value carries no data.
        RechargeDthOperatorFragment.onNavigationClicked(fragment, (java.lang.Void) value);
    }
}
