/*
 * Error callback paired with a request id and a view holder. Each emitted Throwable is passed with
 * the adapter, the id and the holder to QuickRechargeAdapter.onPostpaidBillError.
 */
package com.valvaro.recharge.activity.transactions.recharge.adapters;

import rx.functions.Action1;

final class RequestErrorAction implements Action1 {

    private final QuickRechargeAdapter presenter;
    private final int requestId;
    /**
     * The holder bound when the action was created; by the time an error arrives it may be showing
     * another row.
     */
    private final QuickRechargeViewHolder holder;

    private RequestErrorAction(QuickRechargeAdapter presenter, int requestId, QuickRechargeViewHolder holder) {
        this.presenter = presenter;
        this.requestId = requestId;
        this.holder = holder;
    }

    public static Action1 create(QuickRechargeAdapter presenter, int requestId, QuickRechargeViewHolder holder) {
        return new RequestErrorAction(presenter, requestId, holder);
    }

    @Override
    public void call(Object o) {
        QuickRechargeAdapter.onPostpaidBillError(presenter, requestId, holder, (Throwable)o);
    }
}
