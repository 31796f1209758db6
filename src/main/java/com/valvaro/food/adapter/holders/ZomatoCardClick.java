/*
 * Raw Action1 that forwards each click to RestaurantCardViewHolder2.onRestaurantCardClick with the
 * holder and item captured by create, casting the emitted object to Void.
 */
package com.valvaro.food.adapter.holders;

import com.valvaro.food.data.FoodRestaurantListingData;
import rx.functions.Action1;

final class ZomatoCardClick implements Action1 {
    private final RestaurantCardViewHolder2 holder;
    private final FoodRestaurantListingData.AnimatedRestaurantTypeItem item;
    /**
     * Named position, but RestaurantCardViewHolder2.bind passes its vendor-count index here, and
     * onRestaurantCardClick receives it as index.
     */
    private final int position;

    private ZomatoCardClick(RestaurantCardViewHolder2 holder, FoodRestaurantListingData.AnimatedRestaurantTypeItem item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    public static Action1 create(RestaurantCardViewHolder2 holder, FoodRestaurantListingData.AnimatedRestaurantTypeItem item, int position) {
        return new ZomatoCardClick(holder, item, position);
    }

    @Override
    public void call(Object aVoid) {
        RestaurantCardViewHolder2.onRestaurantCardClick(holder, item, position, (Void) aVoid);
    }
}
