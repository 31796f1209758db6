/*
 * Plus-button callback for a FoodItemViewHolder. It ignores the click payload and pushes (true,
 * holder's current item) onto the subject. Because the item is read when the click arrives, it
 * matches the holder's latest bind.
 */
package com.valvaro.food.listing.item;

import android.support.v4.util.Pair;

final class PlusClickAction implements rx.functions.Action1 {
    private final FoodItemViewHolder holder;
    private final rx.subjects.PublishSubject callback;

    private PlusClickAction(FoodItemViewHolder holder, rx.subjects.PublishSubject callback) {
        this.holder = holder;
        this.callback = callback;
    }

    public static rx.functions.Action1 create(FoodItemViewHolder holder, rx.subjects.PublishSubject callback) {
        return new PlusClickAction(holder, callback);
    }

    @Override
    public void call(Object o) {
        callback.onNext(new Pair<>(true, holder.item));
    }
}
