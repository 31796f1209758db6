/*
 * Click listener for the cuisine filter fragment. Every onClick passes the fragment captured at
 * creation and the clicked View to the static access$4000.
 */
package com.valvaro.food.fragments;

import android.view.View;

final class FoodRestaurantFilterCuisineClickListener4000 implements View.OnClickListener {
    private final FoodRestaurantFilterCuisineFragment fragment;

    /**
     * The private constructor limits creation to create, and the final field keeps the bound
     * fragment for the listener's lifetime.
     */
    private FoodRestaurantFilterCuisineClickListener4000(FoodRestaurantFilterCuisineFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(FoodRestaurantFilterCuisineFragment fragment) {
        return new FoodRestaurantFilterCuisineClickListener4000(fragment);
    }

    @Override
    public void onClick(View view) {
        FoodRestaurantFilterCuisineFragment.access$4000(this.fragment, view);
    }
}
