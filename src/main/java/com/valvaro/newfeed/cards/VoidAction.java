/*
 * Shared stateless Rx action with no arguments that calls DataBalanceCardViewHolder.onVoidAction
 * each time it runs.
 */
package com.valvaro.newfeed.cards;

final class VoidAction implements rx.functions.Action0 {
    private static final VoidAction INSTANCE = new VoidAction();


    private VoidAction() {
    }

    public static rx.functions.Action0 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call() {
        DataBalanceCardViewHolder.onVoidAction();
    }
}
