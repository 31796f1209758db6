/*
 * Click listener for one entry in the restaurant filter screen. create captures the fragment, two
 * int indices and a RestaurantFilterData.FilterCollection.Filter. Each click sends all of them,
 * plus the clicked View, to FoodRestaurantFilterFragment.access$4400.
 */
package com.valvaro.food.fragments;

import android.view.View;

import com.valvaro.food.data.RestaurantFilterData;

final class FoodRestaurantFilterItemClickListener4400 implements View.OnClickListener {
    private final FoodRestaurantFilterFragment fragment;
    /**
     * Stored at construction and never changed, so each listener keeps the indices it was created
     * with even if the fragment's data changes later.
     */
    private final int firstIndex;
    private final int secondIndex;
    private final RestaurantFilterData.FilterCollection.Filter filter;

    private FoodRestaurantFilterItemClickListener4400(FoodRestaurantFilterFragment fragment, int i, int i2, RestaurantFilterData.FilterCollection.Filter filter) {
        this.fragment = fragment;
        this.firstIndex = i;
        this.secondIndex = i2;
        this.filter = filter;
    }

    public static View.OnClickListener create(FoodRestaurantFilterFragment fragment, int i, int i2, RestaurantFilterData.FilterCollection.Filter filter) {
        return new FoodRestaurantFilterItemClickListener4400(fragment, i, i2, filter);
    }

    @Override
    public void onClick(View view) {
        // The captured values go out in the order they were given to create, with the clicked View
        // last.
        FoodRestaurantFilterFragment.access$4400(this.fragment, this.firstIndex, this.secondIndex, this.filter, view);
    }
}
