/*
 * Turns each click event from an Rx stream into a call to emitSelection on the favourite row
 * holder it was created for, ignoring the Void payload.
 */
package com.valvaro.hotels.view;

final class FavouriteClickCallback implements rx.functions.Action1<Void> {

    private final FavouriteViewHolder holder;

    private FavouriteClickCallback(FavouriteViewHolder holder) {
        this.holder = holder;
    }

    public static rx.functions.Action1<Void> create(FavouriteViewHolder holder) {
        return new FavouriteClickCallback(holder);
    }

    @Override
    public void call(Void unused) {
        this.holder.emitSelection();
    }
}
