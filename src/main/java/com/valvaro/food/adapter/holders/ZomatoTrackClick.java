/*
 * Forwards each click to RestaurantViewHolder.onZomatoClosedCardClick with only the captured
 * holder, casting the raw emitted item to Void.
 */
package com.valvaro.food.adapter.holders;

import rx.functions.Action1;

final class ZomatoTrackClick implements Action1 {
    private final RestaurantViewHolder presenter;

    private ZomatoTrackClick(RestaurantViewHolder presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(RestaurantViewHolder presenter) {
        return new ZomatoTrackClick(presenter);
    }

    @Override
    public void call(Object aVoid) {
        RestaurantViewHolder.onZomatoClosedCardClick(presenter, (Void) aVoid);
    }
}
