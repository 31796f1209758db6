package com.valvaro.recharge.activity.transactions.recharge.fragment;

import com.zalreto.utilities.volley.recharge.DthSeriesResponse;

/**
 * Delivers each DTH series lookup result to the operator fragment's onOperatorClicked.
 */
final class RechargeDthOperatorSeriesHandler implements rx.functions.Action1 {

    private final RechargeDthOperatorFragment fragment;

    private RechargeDthOperatorSeriesHandler(RechargeDthOperatorFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeDthOperatorFragment fragment) {
        return new RechargeDthOperatorSeriesHandler(fragment);
    }

    @Override
    public void call(Object value) {
        // The cast requires the stream to emit DthSeriesResponse objects, which are passed
        // straight to onOperatorClicked.
        RechargeDthOperatorFragment.onOperatorClicked(fragment, (DthSeriesResponse) value);
    }
}
