/*
 * An RxJava Action1 that selects the Foodpanda vendor on a card held by a
 * SwiggyFoodpandaCardViewHolder. The create factory captures the row position, context, offset,
 * item and vendor. Each call ignores its argument, reports a FOODPANDA expanded-card event,
 * publishes the restaurant data paired with this vendor, and then logs the card-click location.
 */
package com.valvaro.food.adapter.holders;

import android.content.Context;
import android.support.v4.util.Pair;

import com.valvaro.food.R;
import com.valvaro.food.data.FoodRestaurantListingData;

import rx.functions.Action1;

final class FoodpandaContextSelectAction
        implements Action1 {

    private final SwiggyFoodpandaCardViewHolder parent;
    private final int position;
    private final Context context;
    /**
     * Passed to trackRestaurantCard in the fifth slot, where RestaurantViewHolder passes its
     * vendor list size; it is stored exactly as given.
     */
    private final int offset;
    private final FoodRestaurantListingData.AnimatedRestaurantTypeItem item;
    private final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors;

    private FoodpandaContextSelectAction(
            final SwiggyFoodpandaCardViewHolder parent,
            final int position,
            final Context context,
            final int offset,
            final FoodRestaurantListingData.AnimatedRestaurantTypeItem item,
            final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors) {
        this.parent = parent;
        this.position = position;
        this.context = context;
        this.offset = offset;
        this.item = item;
        this.vendors = vendors;
    }

    public static Action1 create(
            final SwiggyFoodpandaCardViewHolder parent,
            final int position,
            final Context context,
            final int offset,
            final FoodRestaurantListingData.AnimatedRestaurantTypeItem item,
            final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors) {
        return new FoodpandaContextSelectAction(parent, position, context, offset, item, vendors);
    }

    @Override
    public void call(final Object o) {
        parent.adapter.trackRestaurantCard(position, context, "FOODPANDA", context.getString(R.string.tz_food_expanded), offset, item.data.favourite, item.data.restaurantBannerType, item.data.offerText, item.data.restaurantId);
        // Emitting comes after tracking, so animatedRestaurantSubject subscribers receive the pair
        // of restaurant data and this vendor once for each click.
        parent.adapter.animatedRestaurantSubject.onNext(new Pair<>(item.data, vendors));
        parent.adapter.logLocation("food_restaurant_card_clicked");
    }
}
