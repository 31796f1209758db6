/*
 * An RxJava Action1 that, whatever value it receives, only logs the location event
 * "food_restaurant_card_clicked" through the adapter of the RestaurantViewHolder it was created
 * with.
 */
package com.valvaro.food.adapter.holders;

import rx.functions.Action1;

final class FoodpandaClickTrackAction
        implements Action1 {

    private final RestaurantViewHolder holder;

    private FoodpandaClickTrackAction(final RestaurantViewHolder holder) {
        this.holder = holder;
    }

    public static Action1 create(final RestaurantViewHolder holder) {
        return new FoodpandaClickTrackAction(holder);
    }

    @Override
    public void call(final Object o) {
        holder.adapter.logLocation("food_restaurant_card_clicked");
    }
}
