package com.valvaro.food.adapter.holders;

import android.content.Context;

import com.valvaro.food.data.FoodRestaurantListingData;

import rx.functions.Action1;

/**
 * Foodpanda vendor-row click action; like the Zomato variant it carries a Context and an index,
 * fixed at creation, which the handler receives unchanged.
 */
final class FoodpandaBinderVendor implements Action1 {
    private final RestaurantCardViewHolder2 binder;
    private final int position;
    private final Context context;
    private final int index;
    private final FoodRestaurantListingData.AnimatedRestaurantTypeItem item;
    private final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors;

    private FoodpandaBinderVendor(RestaurantCardViewHolder2 binder, int position, Context context, int index,
                             FoodRestaurantListingData.AnimatedRestaurantTypeItem item,
                             FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors) {
        this.binder = binder;
        this.position = position;
        this.context = context;
        this.index = index;
        this.item = item;
        this.vendors = vendors;
    }

    public static Action1 create(RestaurantCardViewHolder2 binder, int position, Context context, int index,
                                  FoodRestaurantListingData.AnimatedRestaurantTypeItem item,
                                  FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors) {
        return new FoodpandaBinderVendor(binder, position, context, index, item, vendors);
    }

    @Override
    public void call(Object o) {
        // The emitted value must be null or a Void, otherwise the cast throws ClassCastException
        // and the handler never runs.
        RestaurantCardViewHolder2.onSwiggyVendorSelected(binder, position, context, index, item, vendors, (Void) o);
    }
}
