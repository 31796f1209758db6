/*
 * Bound to one fragment through create, since the static onSeriesMappingLoaded takes that fragment
 * explicitly as its first argument; any emission that is not a MobileSeriesResponseWrapper fails
 * the cast with ClassCastException.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import com.zalreto.utilities.volley.recharge.MobileSeriesResponseWrapper;

/**
 * Delivers each mobile series lookup result to the fragment's onSeriesMappingLoaded.
 */
final class RechargeMobileSeriesHandler implements rx.functions.Action1 {

    private final RechargeMobileFragment fragment;

    private RechargeMobileSeriesHandler(RechargeMobileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeMobileFragment fragment) {
        return new RechargeMobileSeriesHandler(fragment);
    }

    @Override
    public void call(Object value) {
        RechargeMobileFragment.onSeriesMappingLoaded(fragment, (MobileSeriesResponseWrapper) value);
    }
}
