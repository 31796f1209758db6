/*
 * An RxJava Action1 that selects the Swiggy vendor on a card held by a
 * SwiggyFoodpandaCardViewHolder. On each call it reports a SWIGGY expanded-card event, publishes
 * the restaurant data paired with this vendor, and logs the card-click location. Row position and
 * context are read from the parent when the call runs.
 */
package com.valvaro.food.adapter.holders;

import android.support.v4.util.Pair;

import com.valvaro.food.R;
import com.valvaro.food.data.FoodRestaurantListingData;

import rx.functions.Action1;

final class SwiggyVendorSelectAction implements Action1 {

    private final SwiggyFoodpandaCardViewHolder parent;
    /**
     * Despite its name, this value goes into the fifth tracking argument, the slot
     * RestaurantViewHolder fills with its vendor list size; it is not the row position.
     */
    private final int position;
    private final FoodRestaurantListingData.AnimatedRestaurantTypeItem item;
    private final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors;

    private SwiggyVendorSelectAction(
            final SwiggyFoodpandaCardViewHolder parent,
            final int position,
            final FoodRestaurantListingData.AnimatedRestaurantTypeItem item,
            final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors) {
        this.parent = parent;
        this.position = position;
        this.item = item;
        this.vendors = vendors;
    }

    public static Action1 create(
            final SwiggyFoodpandaCardViewHolder parent,
            final int position,
            final FoodRestaurantListingData.AnimatedRestaurantTypeItem item,
            final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors) {
        return new SwiggyVendorSelectAction(parent, position, item, vendors);
    }

    @Override
    public void call(final Object o) {
        // The first two arguments are the parent's own position and context, read at click time;
        // the captured position field goes fifth.
        parent.adapter.trackRestaurantCard(parent.position, parent.context, "SWIGGY", parent.context.getString(R.string.tz_food_expanded), position, item.data.favourite, item.data.restaurantBannerType, item.data.offerText, item.data.restaurantId);
        parent.adapter.animatedRestaurantSubject.onNext(new Pair<>(item.data, vendors));
        parent.adapter.logLocation("food_restaurant_card_clicked");
    }
}
