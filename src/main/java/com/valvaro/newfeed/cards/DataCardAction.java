/*
 * Rx callback that casts each emitted value to StatusMessage and passes it, with the holder
 * captured at creation, to DataBalanceCardViewHolder.onDataCardUpdate. A value of any other type
 * throws ClassCastException.
 */
package com.valvaro.newfeed.cards;

import com.zalreto.datacard.model.StatusMessage;

import rx.functions.Action1;

final class DataCardAction implements Action1 {
    private final DataBalanceCardViewHolder holder;


    private DataCardAction(final DataBalanceCardViewHolder holder) {
        this.holder = holder;
    }

    public static Action1 create(final DataBalanceCardViewHolder aLong) {
        return new DataCardAction(aLong);
    }

    @Override
    public void call(final Object o) {
        DataBalanceCardViewHolder.onDataCardUpdate(holder, (StatusMessage) o);
    }
}
