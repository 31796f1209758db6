package com.valvaro.food.listing.item;

import android.support.v4.k.l;

import com.valvaro.food.data.FoodRestaurantDetailsData;

/**
 * Emits (true, current item) when the plus button is clicked.
 */
final class PlusClickAction implements i.d.c_2 {
    private final FoodItemViewHolder holder;
    private final i.k.d_2 callback;

    private PlusClickAction(FoodItemViewHolder holder, i.k.d_2 callback) {
        this.holder = holder;
        this.callback = callback;
    }

    public static i.d.c_2 create(FoodItemViewHolder holder, i.k.d_2 callback) {
        return new PlusClickAction(holder, callback);
    }

    @Override
    public void call(Object o) {
        // Reads the item at click time, so it follows the latest bind.
        callback.a(new l<>(true, (FoodRestaurantDetailsData.FoodItem) holder.item));
    }
}
