/*
 * Captures the adapter, request id and mobile number at creation and forwards each emitted
 * RechargeResponse with them. An item of another type throws ClassCastException in call.
 */
package com.valvaro.recharge.activity.transactions.recharge.adapters;

import com.zalreto.utilities.volley.recharge.RechargeResponse;

import rx.functions.Action1;

/**
 * Like RechargeResponseAction, but routes to onRechargeOrderInitiated; swapping the two changes
 * which stage handles the response.
 */
final class RechargeResultAction implements Action1 {
    private final QuickRechargeAdapter presenter;
    private final int requestId;
    private final String mobileNumber;

    private RechargeResultAction(QuickRechargeAdapter presenter, int requestId, String mobileNumber) {
        this.presenter = presenter;
        this.requestId = requestId;
        this.mobileNumber = mobileNumber;
    }

    public static Action1 create(QuickRechargeAdapter presenter, int requestId, String mobileNumber) {
        return new RechargeResultAction(presenter, requestId, mobileNumber);
    }

    @Override
    public void call(Object o) {
        // Request id and number are the values captured by create, not ones read at the time of
        // the response.
        QuickRechargeAdapter.onRechargeOrderInitiated(presenter, requestId, mobileNumber, (RechargeResponse)o);
    }
}
