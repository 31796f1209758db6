package com.valvaro.food.listing.item;

import android.support.v4.k.l;
import android.view.View;

import com.valvaro.food.data.FoodRestaurantDetailsData;

/**
 * Same behaviour as its parent; only the inflated layout can differ.
 */
public class AltFoodItemViewHolder extends FoodItemViewHolder {
    public AltFoodItemViewHolder(View itemView, i.l.b_2 mCompositeSubscription, i.k.d_2<l<Boolean, FoodRestaurantDetailsData.FoodItem>> viewClicks) {
        super(itemView, mCompositeSubscription, viewClicks);
    }
}
