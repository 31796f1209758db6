/*
 * An RxJava Action1 bound to the whole row of a restaurant card that shows two or more vendors.
 * Each call reports either a collapsed or an expanded card event from the holder's data. It then
 * pushes the item data with the holder's current adapter position to allVendorsCardClicks and logs
 * the card-click location.
 */
package com.valvaro.food.adapter.holders;

import android.support.v4.util.Pair;

import com.valvaro.food.data.FoodRestaurantListingData;

import rx.functions.Action1;

final class RestaurantExpandAction
        implements Action1 {

    private final RestaurantViewHolder holder;
    private final FoodRestaurantListingData.AnimatedRestaurantTypeItem item;
    private final int position;

    private RestaurantExpandAction(
            final RestaurantViewHolder holder,
            final FoodRestaurantListingData.AnimatedRestaurantTypeItem item,
            final int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    public static Action1 create(
            final RestaurantViewHolder holder,
            final FoodRestaurantListingData.AnimatedRestaurantTypeItem item,
            final int position) {
        return new RestaurantExpandAction(holder, item, position);
    }

    @Override
    public void call(final Object o) {
        // The toAnimate flag, read when the click arrives, picks the event: true goes to
        // trackCollapsedRestaurantCard and false to trackExpandedRestaurantCard. Both calls pass
        // position third, and RestaurantViewHolder fills it with its vendor list size.
        if (item.data.toAnimate) {
            holder.adapter.trackCollapsedRestaurantCard(holder.position, holder.context, position, holder.data.favourite, holder.data.restaurantBannerType, holder.data.offerText, holder.data.restaurantId);
        } else {
            holder.adapter.trackExpandedRestaurantCard(holder.position, holder.context, position, holder.data.favourite, holder.data.restaurantBannerType, holder.data.offerText, holder.data.restaurantId);
        }
        // getAdapterPosition is read at click time, not at bind time, so the emitted index is the
        // row's position in the adapter when the tap happens.
        holder.adapter.allVendorsCardClicks.onNext(new Pair<>(item.data, holder.getAdapterPosition()));
        holder.adapter.logLocation("food_restaurant_card_clicked");
    }
}
