/*
 * Forwards each RxBinding TextViewEditorActionEvent, together with only the captured view holder,
 * to the static QuickRechargeAdapter.onAmountEditorAction.
 */
package com.valvaro.recharge.activity.transactions.recharge.adapters;

import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

import rx.functions.Action1;

final class TextChangeAction implements Action1 {

    /**
     * Only the holder is kept; no adapter reference is needed because the target handler takes
     * none.
     */
    private final QuickRechargeViewHolder holder;

    private TextChangeAction(QuickRechargeViewHolder holder) {
        this.holder = holder;
    }

    public static Action1 create(QuickRechargeViewHolder holder) {
        return new TextChangeAction(holder);
    }

    @Override
    public void call(Object o) {
        QuickRechargeAdapter.onAmountEditorAction(holder, (TextViewEditorActionEvent)o);
    }
}
