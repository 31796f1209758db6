/*
 * Adapts a click stream to RestaurantViewHolder.onZomatoCardClick. create captures the holder,
 * position, context, index, item and vendor when the click is wired. Each emitted click forwards
 * those same values, with the raw item cast to Void. A null item passes the cast.
 */
package com.valvaro.food.adapter.holders;

import android.content.Context;

import com.valvaro.food.data.FoodRestaurantListingData;
import rx.functions.Action1;

final class ZomatoCardTrack implements Action1 {
    private final RestaurantViewHolder presenter;
    private final int position;
    private final Context context;
    private final int index;
    private final FoodRestaurantListingData.AnimatedRestaurantTypeItem item;
    private final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors;

    private ZomatoCardTrack(RestaurantViewHolder presenter, int position, Context context, int index, FoodRestaurantListingData.AnimatedRestaurantTypeItem item, FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors) {
        this.presenter = presenter;
        this.position = position;
        this.context = context;
        this.index = index;
        this.item = item;
        this.vendors = vendors;
    }

    public static Action1 create(RestaurantViewHolder presenter, int position, Context context, int index, FoodRestaurantListingData.AnimatedRestaurantTypeItem item, FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors) {
        return new ZomatoCardTrack(presenter, position, context, index, item, vendors);
    }

    /**
     * The values are fixed at creation, so a tap after the holder is rebound still reports the
     * earlier position, item and vendor.
     */
    @Override
    public void call(Object aVoid) {
        RestaurantViewHolder.onZomatoCardClick(presenter, position, context, index, item, vendors, (Void) aVoid);
    }
}
