package com.valvaro.food.listing.item;

import android.support.v4.k.l;

import com.valvaro.food.data.FoodRestaurantDetailsData;

/**
 * Emits (true, current item) when the plus button is clicked.
 */
final class ClickablePlusAction implements i.d.c_2 {
    private final ClickableFoodItemViewHolder holder;
    private final i.k.d_2 callback;

    private ClickablePlusAction(ClickableFoodItemViewHolder holder, i.k.d_2 callback) {
        this.holder = holder;
        this.callback = callback;
    }

    public static i.d.c_2 create(ClickableFoodItemViewHolder holder, i.k.d_2 callback) {
        return new ClickablePlusAction(holder, callback);
    }

    @Override
    public void call(Object o) {
        // Reads the holder's item at click time, so it reflects the latest bind.
        callback.a(new l<>(true, (FoodRestaurantDetailsData.FoodItem) holder.item));
    }
}
