/*
 * Binds one RechargeDthFragment to an Action1 that casts each emitted item to RechargeResponse and
 * delivers it to onRechargeResponse; the fragment reference is fixed when create builds the
 * handler.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import com.zalreto.utilities.volley.recharge.RechargeResponse;

final class DthResponseHandler implements rx.functions.Action1 {

    private final RechargeDthFragment fragment;

    private DthResponseHandler(RechargeDthFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeDthFragment fragment) {
        return new DthResponseHandler(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onRechargeResponse((RechargeResponse) o);
    }
}
