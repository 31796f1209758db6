/*
 * Wraps RestaurantViewHolder.onSwiggyExpandedClick as a raw Action1 for a click subscription. It
 * holds the holder, a position, the item and the vendor captured by create. Each call passes them
 * unchanged and casts the emitted object to Void.
 */
package com.valvaro.food.adapter.holders;

import com.valvaro.food.data.FoodRestaurantListingData;
import rx.functions.Action1;

final class SwiggyExpandedClick implements Action1 {
    private final RestaurantViewHolder presenter;
    private final int position;
    private final FoodRestaurantListingData.AnimatedRestaurantTypeItem item;
    private final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors;

    private SwiggyExpandedClick(RestaurantViewHolder presenter, int position, FoodRestaurantListingData.AnimatedRestaurantTypeItem item, FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors) {
        this.presenter = presenter;
        this.position = position;
        this.item = item;
        this.vendors = vendors;
    }

    public static Action1 create(RestaurantViewHolder presenter, int position, FoodRestaurantListingData.AnimatedRestaurantTypeItem item, FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors) {
        return new SwiggyExpandedClick(presenter, position, item, vendors);
    }

    /**
     * No context or index is captured, unlike SwiggyCardTrack, so the target method receives only
     * these four values and the click.
     */
    @Override
    public void call(Object aVoid) {
        RestaurantViewHolder.onSwiggyExpandedClick(presenter, position, item, vendors, (Void) aVoid);
    }
}
