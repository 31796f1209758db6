/*
 * Plus-button callback for a ClickableFoodItemViewHolder. It ignores the click payload and pushes
 * (true, holder's current item) onto the subject. The item is read at click time, so it reflects
 * the holder's latest bind.
 */
package com.valvaro.food.listing.item;

import android.support.v4.util.Pair;

final class ClickablePlusAction implements rx.functions.Action1 {
    private final ClickableFoodItemViewHolder holder;
    private final rx.subjects.PublishSubject callback;

    private ClickablePlusAction(ClickableFoodItemViewHolder holder, rx.subjects.PublishSubject callback) {
        this.holder = holder;
        this.callback = callback;
    }

    public static rx.functions.Action1 create(ClickableFoodItemViewHolder holder, rx.subjects.PublishSubject callback) {
        return new ClickablePlusAction(holder, callback);
    }

    @Override
    public void call(Object o) {
        callback.onNext(new Pair<>(true, holder.item));
    }
}
