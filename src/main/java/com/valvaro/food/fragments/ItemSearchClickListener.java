/*
 * Click listener bound to one item search fragment; each click passes that fragment and the
 * clicked view to the static click handler, so one listener can be set on several views.
 */
package com.valvaro.food.fragments;

import android.view.View;

final class ItemSearchClickListener implements View.OnClickListener {
    private final FoodRestaurantItemSearchFragment fragment;

    private ItemSearchClickListener(FoodRestaurantItemSearchFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(FoodRestaurantItemSearchFragment fragment) {
        return new ItemSearchClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        FoodRestaurantItemSearchFragment.handleItemClick(this.fragment, view);
    }
}
