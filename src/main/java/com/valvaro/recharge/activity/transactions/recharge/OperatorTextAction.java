package com.valvaro.recharge.activity.transactions.recharge;

/**
 * Throttled click on a operator row: the holder hands its item to the adapter's subject.
 */
final class OperatorTextAction implements rx.functions.Action1 {

    private final OperatorAdapter.OperatorViewHolder holder;

    private OperatorTextAction(OperatorAdapter.OperatorViewHolder holder) {
        this.holder = holder;
    }

    public static rx.functions.Action1 create(OperatorAdapter.OperatorViewHolder holder) {
        return new OperatorTextAction(holder);
    }

    @Override
    public void call(Object click) {
        holder.onOperatorClicked();
    }
}
