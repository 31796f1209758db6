/*
 * Binds one RechargeDatacardFragment to an Action1 that casts each emitted item to
 * RechargeResponse and delivers it to onRechargeResponse; the handler keeps no state beyond the
 * fragment reference fixed at creation.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import com.zalreto.utilities.volley.recharge.RechargeResponse;

final class DatacardResponseHandler implements rx.functions.Action1 {

    private final RechargeDatacardFragment fragment;

    private DatacardResponseHandler(RechargeDatacardFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeDatacardFragment fragment) {
        return new DatacardResponseHandler(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onRechargeResponse((RechargeResponse) o);
    }
}
