/*
 * Stores an owner, two indices, an item and one vendor at creation. It then forwards them
 * unchanged, with each event value, to RestaurantViewHolder4.onSwiggyCardClicked.
 */
package com.valvaro.food.adapter.holders;

import com.valvaro.food.data.FoodRestaurantListingData;
import rx.functions.Action1;

final class SwiggyCardClickAction implements Action1 {

    private final RestaurantViewHolder4 owner;
    /**
     * startIndex and endIndex are stored and forwarded exactly as given; nothing here checks their
     * order or range.
     */
    private final int startIndex;
    private final int endIndex;
    private final FoodRestaurantListingData.NormalRestaurantTypeItem item;
    private final FoodRestaurantListingData.NormalRestaurantTypeItem.Data.ServicableVendors vendors;

    private SwiggyCardClickAction(RestaurantViewHolder4 owner,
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
     * The private constructor leaves this factory as the only way to create an instance, and the
     * result is typed as a raw Action1.
     */
    public static Action1 create(RestaurantViewHolder4 owner,
                             int startIndex,
                             int endIndex,
                             FoodRestaurantListingData.NormalRestaurantTypeItem item,
                             FoodRestaurantListingData.NormalRestaurantTypeItem.Data.ServicableVendors vendors) {
        return new SwiggyCardClickAction(owner, startIndex, endIndex, item, vendors);
    }

    @Override
    public void call(Object o) {
        // Only a null event value passes the Void cast; any other value throws ClassCastException.
        RestaurantViewHolder4.onSwiggyCardClicked(owner, startIndex, endIndex, item, vendors, (Void)o);
    }
}
