/*
 * Keeps an owner, a start and end index, an item and a vendor. It hands them, with each event
 * value, to RestaurantViewHolder4.onSwiggyTracked.
 */
package com.valvaro.food.adapter.holders;

import com.valvaro.food.data.FoodRestaurantListingData;
import rx.functions.Action1;

final class SwiggyTrackAction implements Action1 {

    /**
     * Final fields are set once in the constructor and the object holds no other state, so
     * repeated calls always forward identical arguments.
     */
    private final RestaurantViewHolder4 owner;
    private final int startIndex;
    private final int endIndex;
    private final FoodRestaurantListingData.NormalRestaurantTypeItem item;
    private final FoodRestaurantListingData.NormalRestaurantTypeItem.Data.ServicableVendors vendors;

    private SwiggyTrackAction(RestaurantViewHolder4 owner,
                              int startIndex,
                              int endIndex,
                              FoodRestaurantListingData.NormalRestaurantTypeItem item,
                              FoodRestaurantListingData.NormalRestaurantTypeItem.Data.ServicableVendors vendors) {
        this.owner = owner;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.item = item;
        this.vendors = vendors;
    }

    /**
     * This is the sole factory, since the constructor is private; the indices are not validated
     * here.
     */
    public static Action1 create(RestaurantViewHolder4 owner,
                             int startIndex,
                             int endIndex,
                             FoodRestaurantListingData.NormalRestaurantTypeItem item,
                             FoodRestaurantListingData.NormalRestaurantTypeItem.Data.ServicableVendors vendors) {
        return new SwiggyTrackAction(owner, startIndex, endIndex, item, vendors);
    }

    @Override
    public void call(Object o) {
        // The event value must be null, because only null can be cast to Void.
        RestaurantViewHolder4.onSwiggyTracked(owner, startIndex, endIndex, item, vendors, (Void)o);
    }
}
