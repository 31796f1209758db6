/*
 * Forwards each click to RestaurantViewHolder.onSwiggyClosedCardClick with only the captured
 * holder, casting the raw emitted item to Void.
 */
package com.valvaro.food.adapter.holders;

import rx.functions.Action1;

final class SwiggyTrackClick implements Action1 {
    private final RestaurantViewHolder presenter;

    private SwiggyTrackClick(RestaurantViewHolder presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(RestaurantViewHolder presenter) {
        return new SwiggyTrackClick(presenter);
    }

    @Override
    public void call(Object aVoid) {
        RestaurantViewHolder.onSwiggyClosedCardClick(presenter, (Void) aVoid);
    }
}
