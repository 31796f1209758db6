/*
 * Rx callback that casts each emitted value to String and forwards it, with the holder captured at
 * creation, to DataBalanceCardViewHolder.onTitleUpdate.
 */
package com.valvaro.newfeed.cards;

import rx.functions.Action1;

final class TitleUpdateAction implements Action1 {
    private final DataBalanceCardViewHolder holder;


    private TitleUpdateAction(final DataBalanceCardViewHolder holder) {
        this.holder = holder;
    }

    public static Action1 create(final DataBalanceCardViewHolder holder) {
        return new TitleUpdateAction(holder);
    }

    @Override
    public void call(final Object o) {
        DataBalanceCardViewHolder.onTitleUpdate(holder, (String) o);
    }
}
