/*
 * Adapts a click stream to RestaurantViewHolder.onSwiggyVendorClick. create captures the holder,
 * position, context, index, item and vendor when the click is wired. Every emitted click forwards
 * exactly those values, with the raw item cast to Void. A null item passes the cast.
 */
package com.valvaro.food.adapter.holders;

import android.content.Context;

import com.valvaro.food.data.FoodRestaurantListingData;
import rx.functions.Action1;

final class SwiggyVendorClick implements Action1 {
    private final RestaurantViewHolder presenter;
    private final int position;
    private final Context context;
    private final int index;
    private final FoodRestaurantListingData.AnimatedRestaurantTypeItem item;
    private final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors;

    private SwiggyVendorClick(RestaurantViewHolder presenter, int position, Context context, int index, FoodRestaurantListingData.AnimatedRestaurantTypeItem item, FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors) {
        this.presenter = presenter;
        this.position = position;
        this.context = context;
        this.index = index;
        this.item = item;
        this.vendors = vendors;
    }

    public static Action1 create(RestaurantViewHolder presenter, int position, Context context, int index, FoodRestaurantListingData.AnimatedRestaurantTypeItem item, FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors) {
        return new SwiggyVendorClick(presenter, position, context, index, item, vendors);
    }

    /**
     * Because the fields are final and set once, a tap after the holder is rebound still reports
     * the position and vendor captured earlier.
     */
    @Override
    public void call(Object aVoid) {
        RestaurantViewHolder.onSwiggyVendorClick(presenter, position, context, index, item, vendors, (Void) aVoid);
    }
}
