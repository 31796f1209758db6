/*
 * Minus-button callback for a ClickableFoodItemViewHolder. It ignores the click payload and pushes
 * (false, holder's current item) onto the subject. The item is read at click time, so it reflects
 * the holder's latest bind.
 */
package com.valvaro.food.listing.item;

import android.support.v4.util.Pair;

final class ClickableMinusAction implements rx.functions.Action1 {
    private final ClickableFoodItemViewHolder holder;
    private final rx.subjects.PublishSubject callback;

    private ClickableMinusAction(ClickableFoodItemViewHolder holder, rx.subjects.PublishSubject callback) {
        this.holder = holder;
        this.callback = callback;
    }

    public static rx.functions.Action1 create(ClickableFoodItemViewHolder holder, rx.subjects.PublishSubject callback) {
        return new ClickableMinusAction(holder, callback);
    }

    @Override
    public void call(Object o) {
        callback.onNext(new Pair<>(false, holder.item));
    }
}
