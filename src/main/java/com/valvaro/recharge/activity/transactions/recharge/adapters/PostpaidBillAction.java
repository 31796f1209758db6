/*
 * Success callback for a postpaid bill fetch. It captures the adapter, an integer request id and a
 * view holder at creation, so QuickRechargeAdapter.onPostpaidBillLoaded receives them with the
 * emitted PostpaidBillData.
 */
package com.valvaro.recharge.activity.transactions.recharge.adapters;

import com.valvaro.recharge.activity.transactions.recharge.Data.PostpaidBillData;

import rx.functions.Action1;

final class PostpaidBillAction implements Action1 {

    private final QuickRechargeAdapter presenter;
    /**
     * Fixed when the action is created, so the handler sees the id given here even if a later
     * request uses another.
     */
    private final int requestId;
    private final QuickRechargeViewHolder holder;

    private PostpaidBillAction(QuickRechargeAdapter presenter, int requestId, QuickRechargeViewHolder holder) {
        this.presenter = presenter;
        this.requestId = requestId;
        this.holder = holder;
    }

    public static Action1 create(QuickRechargeAdapter presenter, int requestId, QuickRechargeViewHolder holder) {
        return new PostpaidBillAction(presenter, requestId, holder);
    }

    @Override
    public void call(Object o) {
        // An item that is not PostpaidBillData or null throws ClassCastException here.
        QuickRechargeAdapter.onPostpaidBillLoaded(presenter, requestId, holder, (PostpaidBillData)o);
    }
}
