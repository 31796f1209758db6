package com.valvaro.food.adapter.holders;

import com.valvaro.food.data.FoodRestaurantListingData;

import rx.functions.Action1;

/**
 * Adapts a click on the Foodpanda card to the static handler, capturing the bind-time holder,
 * position, item and vendor so the handler sees the values from when the subscription was made,
 * not later rebinds.
 */
final class FoodpandaBinderClick implements Action1 {
    private final RestaurantCardViewHolder2 binder;
    private final int position;
    private final FoodRestaurantListingData.AnimatedRestaurantTypeItem item;
    private final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors;

    private FoodpandaBinderClick(RestaurantCardViewHolder2 binder, int position,
                              FoodRestaurantListingData.AnimatedRestaurantTypeItem item,
                              FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors) {
        this.binder = binder;
        this.position = position;
        this.item = item;
        this.vendors = vendors;
    }

    public static Action1 create(RestaurantCardViewHolder2 binder, int position,
                                  FoodRestaurantListingData.AnimatedRestaurantTypeItem item,
                                  FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors) {
        return new FoodpandaBinderClick(binder, position, item, vendors);
    }

    @Override
    public void call(Object o) {
        // The cast to Void means the source must emit null or Void; any other object type throws
        // ClassCastException before the handler runs.
        RestaurantCardViewHolder2.onSwiggyOnlyClick(binder, position, item, vendors, (Void) o);
    }
}
