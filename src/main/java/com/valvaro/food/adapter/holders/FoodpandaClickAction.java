/*
 * Captures a fixed set of click arguments when created. On every call it forwards them, with the
 * event value, to RestaurantViewHolder4.onFoodpandaClicked.
 */
package com.valvaro.food.adapter.holders;

import android.content.Context;

import com.valvaro.food.data.FoodRestaurantListingData;
import rx.functions.Action1;

final class FoodpandaClickAction implements Action1 {

    /**
     * All fields are final and set once, so one instance can serve any number of events. It always
     * forwards the same owner, position, context, offset and item data.
     */
    private final RestaurantViewHolder4 owner;
    private final int position;
    private final Context context;
    private final int offset;
    private final FoodRestaurantListingData.NormalRestaurantTypeItem.Data data;
    private final FoodRestaurantListingData.NormalRestaurantTypeItem item;

    private FoodpandaClickAction(RestaurantViewHolder4 owner,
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
     * The constructor is private, so this factory is the only way to obtain an instance, and it
     * returns the plain Action1 type.
     */
    public static Action1 create(RestaurantViewHolder4 owner,
                             int position,
                             Context context,
                             int offset,
                             FoodRestaurantListingData.NormalRestaurantTypeItem.Data data,
                             FoodRestaurantListingData.NormalRestaurantTypeItem item) {
        return new FoodpandaClickAction(owner, position, context, offset, data, item);
    }

    @Override
    public void call(Object o) {
        // The cast to Void succeeds only for null, so the event value must be null.
        RestaurantViewHolder4.onFoodpandaClicked(owner, position, context, offset, data, item, (Void)o);
    }
}
