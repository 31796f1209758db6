/*
 * An RxJava Action1 that selects the Zomato vendor on a card held by a
 * SwiggyFoodpandaCardViewHolder. Each call reports a ZOMATO expanded-card event, publishes the
 * restaurant data paired with this vendor, and logs the card-click location, in that order. Row
 * position and context come from the parent when the call runs.
 */
package com.valvaro.food.adapter.holders;

import android.support.v4.util.Pair;

import com.valvaro.food.R;
import com.valvaro.food.data.FoodRestaurantListingData;

import rx.functions.Action1;

final class ZomatoVendorSelectAction
        implements Action1 {

    private final SwiggyFoodpandaCardViewHolder parent;
    /**
     * This value is passed as the fifth tracking argument, the slot RestaurantViewHolder fills
     * with its vendor list size, not as the row position.
     */
    private final int position;
    private final FoodRestaurantListingData.AnimatedRestaurantTypeItem item;
    private final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors;

    private ZomatoVendorSelectAction(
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
        return new ZomatoVendorSelectAction(parent, position, item, vendors);
    }

    @Override
    public void call(final Object o) {
        // The parent's position and context, read at click time, fill the first two arguments; the
        // captured position field goes fifth.
        parent.adapter.trackRestaurantCard(parent.position, parent.context, "ZOMATO", parent.context.getString(R.string.tz_food_expanded), position, item.data.favourite, item.data.restaurantBannerType, item.data.offerText, item.data.restaurantId);
        parent.adapter.animatedRestaurantSubject.onNext(new Pair<>(item.data, vendors));
        parent.adapter.logLocation("food_restaurant_card_clicked");
    }
}
