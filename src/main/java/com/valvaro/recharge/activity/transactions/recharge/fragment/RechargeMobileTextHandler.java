/*
 * Bound to one fragment through create, since the static onAmountChanged takes that fragment
 * explicitly; each emitted value must be a CharSequence or the cast throws.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

/**
 * Adapts a text stream from the mobile screen to the fragment's onAmountChanged.
 */
final class RechargeMobileTextHandler implements rx.functions.Action1 {

    private final RechargeMobileFragment fragment;

    private RechargeMobileTextHandler(RechargeMobileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeMobileFragment fragment) {
        return new RechargeMobileTextHandler(fragment);
    }

    @Override
    public void call(Object value) {
        RechargeMobileFragment.onAmountChanged(fragment, (java.lang.CharSequence) value);
    }
}
