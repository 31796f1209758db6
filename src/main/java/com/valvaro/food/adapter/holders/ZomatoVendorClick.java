/*
 * Wraps RestaurantViewHolder.onZomatoVendorClick as a raw Action1. It captures the holder, a
 * position, the item and the vendor at creation, and each click forwards them with the emitted
 * object cast to Void.
 */
package com.valvaro.food.adapter.holders;

import com.valvaro.food.data.FoodRestaurantListingData;
import rx.functions.Action1;

final class ZomatoVendorClick implements Action1 {
    private final RestaurantViewHolder presenter;
    private final int position;
    private final FoodRestaurantListingData.AnimatedRestaurantTypeItem item;
    private final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors;

    private ZomatoVendorClick(RestaurantViewHolder presenter, int position, FoodRestaurantListingData.AnimatedRestaurantTypeItem item, FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors) {
        this.presenter = presenter;
        this.position = position;
        this.item = item;
        this.vendors = vendors;
    }

    public static Action1 create(RestaurantViewHolder presenter, int position, FoodRestaurantListingData.AnimatedRestaurantTypeItem item, FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors) {
        return new ZomatoVendorClick(presenter, position, item, vendors);
    }

    /**
     * Unlike SwiggyVendorClick, no context or index is captured, so the target method receives
     * only these four values and the click.
     */
    @Override
    public void call(Object aVoid) {
        RestaurantViewHolder.onZomatoVendorClick(presenter, position, item, vendors, (Void) aVoid);
    }
}
