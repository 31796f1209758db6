package com.valvaro.food.adapter.holders;

import i.d.c_2;

/**
 * Forwards a card click to RestaurantViewHolder4.onCardClickTracked for one holder.
 */
final class CardClickTrackAction implements c_2 {

    private final RestaurantViewHolder4 owner;

    private CardClickTrackAction(RestaurantViewHolder4 owner) {
        this.owner = owner;
    }

    public static c_2 create(RestaurantViewHolder4 owner) {
        return new CardClickTrackAction(owner);
    }

    @Override
    public void call(Object o) {
        RestaurantViewHolder4.onCardClickTracked(owner, (Void)o);
    }
}
