/*
 * Success callback that captures an adapter, a request id and a mobile number. Each emission, cast
 * to RechargeResponse, goes with them to QuickRechargeAdapter.onQuickRechargeOrderInitiated.
 */
package com.valvaro.recharge.activity.transactions.recharge.adapters;

import com.zalreto.utilities.volley.recharge.RechargeResponse;

import rx.functions.Action1;

final class RechargeResponseAction implements Action1 {
    private final QuickRechargeAdapter presenter;
    private final int requestId;
    /**
     * Kept as given, null included; the handler receives exactly the number supplied when the
     * action was created.
     */
    private final String mobileNumber;

    private RechargeResponseAction(QuickRechargeAdapter presenter, int requestId, String mobileNumber) {
        this.presenter = presenter;
        this.requestId = requestId;
        this.mobileNumber = mobileNumber;
    }

    public static Action1 create(QuickRechargeAdapter presenter, int requestId, String mobileNumber) {
        return new RechargeResponseAction(presenter, requestId, mobileNumber);
    }

    @Override
    public void call(Object o) {
        QuickRechargeAdapter.onQuickRechargeOrderInitiated(presenter, requestId, mobileNumber, (RechargeResponse)o);
    }
}
