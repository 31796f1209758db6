/*
 * Rx callback that casts each emitted value to String and forwards it, with the holder captured at
 * creation, to DataBalanceCardViewHolder.onStringCall.
 */
package com.valvaro.newfeed.cards;

import rx.functions.Action1;

final class StringCallAction implements Action1 {
    private final DataBalanceCardViewHolder holder;


    private StringCallAction(final DataBalanceCardViewHolder holder) {
        this.holder = holder;
    }

    public static Action1 create(final DataBalanceCardViewHolder aLong) {
        return new StringCallAction(aLong);
    }

    @Override
    public void call(final Object o) {
        DataBalanceCardViewHolder.onStringCall(holder, (String) o);
    }
}
