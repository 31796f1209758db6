/*
 * Freezes the arguments of a click when created and passes them, plus the event value, to
 * RestaurantViewHolder4.onSwiggyClicked on every call.
 */
package com.valvaro.food.adapter.holders;

import android.content.Context;

import com.valvaro.food.data.FoodRestaurantListingData;
import rx.functions.Action1;

final class SwiggyClickAction implements Action1 {

    private final RestaurantViewHolder4 owner;
    /**
     * position, context and offset are fixed at creation, so a reused instance reports the values
     * from when it was built, not any later ones.
     */
    private final int position;
    private final Context context;
    private final int offset;
    private final FoodRestaurantListingData.NormalRestaurantTypeItem.Data data;
    private final FoodRestaurantListingData.NormalRestaurantTypeItem item;

    private SwiggyClickAction(RestaurantViewHolder4 owner,
                              int position,
                              Context context,
                              int offset,
                              FoodRestaurantListingData.NormalRestaurantTypeItem.Data data,
                              FoodRestaurantListingData.NormalRestaurantTypeItem item) {
        this.owner = owner;
        this.position = position;
        this.context = context;
        this.offset = offset;
        this.data = data;
        this.item = item;
    }

    /**
     * The constructor is private, so callers can build instances only here and receive them as
     * Action1.
     */
    public static Action1 create(RestaurantViewHolder4 owner,
                             int position,
                             Context context,
                             int offset,
                             FoodRestaurantListingData.NormalRestaurantTypeItem.Data data,
                             FoodRestaurantListingData.NormalRestaurantTypeItem item) {
        return new SwiggyClickAction(owner, position, context, offset, data, item);
    }

    @Override
    public void call(Object o) {
        // Casting to Void succeeds only for null; a non-null value throws before the handler runs.
        RestaurantViewHolder4.onSwiggyClicked(owner, position, context, offset, data, item, (Void)o);
    }
}
