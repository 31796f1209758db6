/*
 * Wraps one RestaurantViewHolder4 as an Rx Action1, so that each event from a stream calls the
 * static onCardClickTracked with that holder attached.
 */
package com.valvaro.food.adapter.holders;

import rx.functions.Action1;

/**
 * Forwards a card click to RestaurantViewHolder4.onCardClickTracked for one holder.
 */
final class CardClickTrackAction implements Action1 {

    private final RestaurantViewHolder4 owner;

    private CardClickTrackAction(RestaurantViewHolder4 owner) {
        this.owner = owner;
    }

    public static Action1 create(RestaurantViewHolder4 owner) {
        return new CardClickTrackAction(owner);
    }

    @Override
    public void call(Object o) {
        // A null event passes the cast; any other non-Void payload throws ClassCastException.
        RestaurantViewHolder4.onCardClickTracked(owner, (Void)o);
    }
}
