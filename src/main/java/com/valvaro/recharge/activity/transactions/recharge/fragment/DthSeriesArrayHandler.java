/*
 * Binds one RechargeDthFragment to an Action1 that casts each emitted item to a DthSeriesResponse
 * array and passes the whole array to onDthSeriesLoaded, so each emission carries a batch rather
 * than single entries.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import com.zalreto.utilities.volley.recharge.DthSeriesResponse;

final class DthSeriesArrayHandler implements rx.functions.Action1 {

    private final RechargeDthFragment fragment;

    private DthSeriesArrayHandler(RechargeDthFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeDthFragment fragment) {
        return new DthSeriesArrayHandler(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onDthSeriesLoaded((DthSeriesResponse[]) o);
    }
}
