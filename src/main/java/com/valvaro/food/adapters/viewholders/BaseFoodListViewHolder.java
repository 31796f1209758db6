/*
 * Abstract view holder that adds nothing of its own and only forwards the view and cart adapter to
 * the base constructor.
 */
package com.valvaro.food.adapters.viewholders;

import android.view.View;

import com.valvaro.food.adapter.FoodCartAdapter;

public abstract class BaseFoodListViewHolder extends FoodListItemViewHolderBase {

    public BaseFoodListViewHolder(View view, FoodCartAdapter cartAdapter) {
        super(view, cartAdapter);
    }

}
