package com.valvaro.recharge.activity.transactions.recharge.adapters;

/**
 * Throttled click on a circle row: the holder hands its item to the adapter's subject.
 */
final class OnVisibleAction implements rx.functions.Action1 {

    private final OperatorListAdapter.OperatorViewHolder holder;

    private OnVisibleAction(OperatorListAdapter.OperatorViewHolder holder) {
        this.holder = holder;
    }

    public static rx.functions.Action1 create(OperatorListAdapter.OperatorViewHolder holder) {
        return new OnVisibleAction(holder);
    }

    @Override
    public void call(Object click) {
        holder.onCircleClicked();
    }
}
