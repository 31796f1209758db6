package com.valvaro.recharge.activity.transactions.recharge;

/**
 * Throttled click on a DTH operator row: the holder hands its item to the adapter's subject.
 */
final class DthOperatorTextAction implements rx.functions.Action1 {

    private final DthOperatorAdapter.DthViewHolder holder;

    private DthOperatorTextAction(DthOperatorAdapter.DthViewHolder holder) {
        this.holder = holder;
    }

    public static rx.functions.Action1 create(DthOperatorAdapter.DthViewHolder holder) {
        return new DthOperatorTextAction(holder);
    }

    @Override
    public void call(Object click) {
        holder.onOperatorClicked();
    }
}
