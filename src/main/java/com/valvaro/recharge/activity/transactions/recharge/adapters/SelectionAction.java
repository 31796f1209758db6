/*
 * Rx callback that passes each emitted Integer, with the captured adapter and view holder, to
 * QuickRechargeAdapter.onHistoryItemSelected.
 */
package com.valvaro.recharge.activity.transactions.recharge.adapters;

import rx.functions.Action1;

final class SelectionAction implements Action1 {

    private final QuickRechargeAdapter presenter;
    private final QuickRechargeViewHolder holder;

    private SelectionAction(QuickRechargeAdapter presenter, QuickRechargeViewHolder holder) {
        this.presenter = presenter;
        this.holder = holder;
    }

    public static Action1 create(QuickRechargeAdapter presenter, QuickRechargeViewHolder holder) {
        return new SelectionAction(presenter, holder);
    }

    @Override
    public void call(Object o) {
        // An item that is not an Integer or null throws ClassCastException before the handler
        // runs.
        QuickRechargeAdapter.onHistoryItemSelected(presenter, holder, (Integer)o);
    }
}
