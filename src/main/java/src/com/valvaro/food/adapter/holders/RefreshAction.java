package com.valvaro.food.adapter.holders;

import i.d.c_2;

/**
 * Forwards a Void event to RestaurantViewHolder4.onVoidComplete for one holder.
 */
final class RefreshAction implements c_2 {

    private final RestaurantViewHolder4 owner;

    private RefreshAction(RestaurantViewHolder4 owner) {
        this.owner = owner;
    }

    public static c_2 create(RestaurantViewHolder4 owner) {
        return new RefreshAction(owner);
    }

    @Override
    public void call(Object o) {
        RestaurantViewHolder4.onVoidComplete(owner, (Void)o);
    }
}
