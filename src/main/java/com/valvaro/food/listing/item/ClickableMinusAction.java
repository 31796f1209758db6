package com.valvaro.food.listing.item;

import android.support.v4.k.l;

import com.valvaro.food.data.FoodRestaurantDetailsData;

/**
 * Emits (false, current item) when the minus button is clicked.
 */
final class ClickableMinusAction implements i.d.c_2 {
    private final ClickableFoodItemViewHolder holder;
    private final i.k.d_2 callback;

    private ClickableMinusAction(ClickableFoodItemViewHolder holder, i.k.d_2 callback) {
        this.holder = holder;
        this.callback = callback;
    }

    public static i.d.c_2 create(ClickableFoodItemViewHolder holder, i.k.d_2 callback) {
        return new ClickableMinusAction(holder, callback);
    }

    @Override
    public void call(Object o) {
        // Reads the holder's item at click time, so it reflects the latest bind.
        callback.a(new l<>(false, (FoodRestaurantDetailsData.FoodItem) holder.item));
    }
}
