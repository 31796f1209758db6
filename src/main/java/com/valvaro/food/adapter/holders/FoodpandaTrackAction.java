/*
 * Holds an owner, an item and a position, and forwards them with each event value to
 * RestaurantViewHolder4.onFoodpandaTracked.
 */
package com.valvaro.food.adapter.holders;

import com.valvaro.food.data.FoodRestaurantListingData;
import rx.functions.Action1;

final class FoodpandaTrackAction implements Action1 {

    private final RestaurantViewHolder4 owner;
    private final FoodRestaurantListingData.NormalRestaurantTypeItem item;
    private final int position;

    private FoodpandaTrackAction(RestaurantViewHolder4 owner,
                                 FoodRestaurantListingData.NormalRestaurantTypeItem item,
                                 int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    /**
     * This is the only way to build an instance, since the constructor is private, and the three
     * values never change afterwards.
     */
    public static Action1 create(RestaurantViewHolder4 owner,
                             FoodRestaurantListingData.NormalRestaurantTypeItem item,
                             int position) {
        return new FoodpandaTrackAction(owner, item, position);
    }

    @Override
    public void call(Object o) {
        // Any non-null event value fails the Void cast with a ClassCastException.
        RestaurantViewHolder4.onFoodpandaTracked(owner, item, position, (Void)o);
    }
}
