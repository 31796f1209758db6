/*
 * Forwards each click to FoodRestaurantFilterFragment.access$4300 with the fragment bound by
 * create. The listener holds no other state.
 */
package com.valvaro.food.fragments;

import android.view.View;

final class FoodRestaurantFilterClickListener4300 implements View.OnClickListener {
    private final FoodRestaurantFilterFragment fragment;

    private FoodRestaurantFilterClickListener4300(FoodRestaurantFilterFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(FoodRestaurantFilterFragment fragment) {
        return new FoodRestaurantFilterClickListener4300(fragment);
    }

    @Override
    public void onClick(View view) {
        // The View passed in is the clicked one, given as is, which lets a single shared listener
        // serve several views.
        FoodRestaurantFilterFragment.access$4300(this.fragment, view);
    }
}
