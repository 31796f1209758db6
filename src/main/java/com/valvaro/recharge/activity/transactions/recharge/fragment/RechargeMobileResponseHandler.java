/*
 * Bound to one fragment through create, since the static onPlanChecked takes that fragment
 * explicitly; any emission that is not a RechargeResponse fails the cast with ClassCastException.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import com.zalreto.utilities.volley.recharge.RechargeResponse;

/**
 * Delivers each recharge response to the fragment's onPlanChecked.
 */
final class RechargeMobileResponseHandler implements rx.functions.Action1 {

    private final RechargeMobileFragment fragment;

    private RechargeMobileResponseHandler(RechargeMobileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeMobileFragment fragment) {
        return new RechargeMobileResponseHandler(fragment);
    }

    @Override
    public void call(Object value) {
        RechargeMobileFragment.onPlanChecked(fragment, (RechargeResponse) value);
    }
}
