/*
 * Binds a vendor choice to its owner, index range and item when created. On each call it forwards
 * them and the event value to RestaurantViewHolder4.onVendorSelected.
 */
package com.valvaro.food.adapter.holders;

import com.valvaro.food.data.FoodRestaurantListingData;
import rx.functions.Action1;

final class VendorSelectAction implements Action1 {

    /**
     * None of these fields change after construction, so the same action can be subscribed once
     * and fired many times with the same arguments.
     */
    private final RestaurantViewHolder4 owner;
    private final int startIndex;
    private final int endIndex;
    private final FoodRestaurantListingData.NormalRestaurantTypeItem item;
    private final FoodRestaurantListingData.NormalRestaurantTypeItem.Data.ServicableVendors vendors;

    private VendorSelectAction(RestaurantViewHolder4 owner,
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
     * Callers must use this factory because the constructor is private, and it returns the
     * instance as Action1.
     */
    public static Action1 create(RestaurantViewHolder4 owner,
                             int startIndex,
                             int endIndex,
                             FoodRestaurantListingData.NormalRestaurantTypeItem item,
                             FoodRestaurantListingData.NormalRestaurantTypeItem.Data.ServicableVendors vendors) {
        return new VendorSelectAction(owner, startIndex, endIndex, item, vendors);
    }

    @Override
    public void call(Object o) {
        // Any non-null event value makes the Void cast throw ClassCastException.
        RestaurantViewHolder4.onVendorSelected(owner, startIndex, endIndex, item, vendors, (Void)o);
    }
}
