package com.valvaro.food.adapter.holders;

import com.valvaro.food.data.FoodRestaurantListingData;
import rx.functions.Action1;

/**
 * Click callback that keeps the holder, adapter position, item and vendor from bind time and hands
 * them to RestaurantViewHolder.onFoodpandaExpandedClick when the throttled click stream emits.
 */
final class FoodpandaExpandedClick implements Action1 {
    private final RestaurantViewHolder presenter;
    private final int position;
    private final FoodRestaurantListingData.AnimatedRestaurantTypeItem item;
    private final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors;

    private FoodpandaExpandedClick(RestaurantViewHolder presenter, int position, FoodRestaurantListingData.AnimatedRestaurantTypeItem item, FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors) {
        this.presenter = presenter;
        this.position = position;
        this.item = item;
        this.vendors = vendors;
    }

    public static Action1 create(RestaurantViewHolder presenter, int position, FoodRestaurantListingData.AnimatedRestaurantTypeItem item, FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors) {
        return new FoodpandaExpandedClick(presenter, position, item, vendors);
    }

    @Override
    public void call(Object aVoid) {
        // The emitted click value is cast to Void, so the stream must emit Void or null; any other
        // type throws ClassCastException.
        RestaurantViewHolder.onFoodpandaExpandedClick(presenter, position, item, vendors, (Void) aVoid);
    }
}
