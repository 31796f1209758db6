/*
 * Binds one RechargeDatacardFragment to an Action1 that casts each emitted item to
 * MobileSeriesResponseWrapper and passes it to onMobileSeriesReceived; the fragment reference is
 * final, so each fragment needs its own handler from create.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import com.zalreto.utilities.volley.recharge.MobileSeriesResponseWrapper;

final class DatacardSeriesHandler implements rx.functions.Action1 {

    private final RechargeDatacardFragment fragment;

    private DatacardSeriesHandler(RechargeDatacardFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeDatacardFragment fragment) {
        return new DatacardSeriesHandler(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onMobileSeriesReceived((MobileSeriesResponseWrapper) o);
    }
}
