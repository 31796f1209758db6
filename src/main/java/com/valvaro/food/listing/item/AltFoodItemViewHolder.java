/*
 * Variant of FoodItemViewHolder with no added behaviour. It passes the view, subscription
 * container and click subject unchanged to the parent constructor.
 */
package com.valvaro.food.listing.item;

import android.support.v4.util.Pair;
import android.view.View;

import com.valvaro.food.data.FoodRestaurantDetailsData;

public class AltFoodItemViewHolder extends FoodItemViewHolder {
    public AltFoodItemViewHolder(View itemView, rx.subscriptions.CompositeSubscription mCompositeSubscription, rx.subjects.PublishSubject<Pair<Boolean, FoodRestaurantDetailsData.FoodItem>> viewClicks) {
        super(itemView, mCompositeSubscription, viewClicks);
    }
}
