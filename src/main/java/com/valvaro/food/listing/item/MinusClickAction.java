package com.valvaro.food.listing.item;

import android.support.v4.k.l;

import com.valvaro.food.data.FoodRestaurantDetailsData;

/**
 * Emits (false, current item) when the minus button is clicked.
 */
final class MinusClickAction implements i.d.c_2 {
    private final FoodItemViewHolder holder;
    private final i.k.d_2 callback;

    private MinusClickAction(FoodItemViewHolder holder, i.k.d_2 callback) {
        this.holder = holder;
        this.callback = callback;
    }

    public static i.d.c_2 create(FoodItemViewHolder holder, i.k.d_2 callback) {
        return new MinusClickAction(holder, callback);
    }

    @Override
    public void call(Object o) {
        // Reads the item at click time, so it follows the latest bind.
        callback.a(new l<>(false, (FoodRestaurantDetailsData.FoodItem) holder.item));
    }
}
