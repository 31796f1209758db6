/*
 * Click listener for the restaurant customize fragment. create binds one fragment, and every
 * onClick hands that fragment and the clicked View to its static access$2400.
 */
package com.valvaro.food.fragments;

import android.view.View;

final class FoodRestaurantCustomizeClickListener2400 implements View.OnClickListener {
    private final FoodRestaurantCustomizeFragment fragment;

    /**
     * The fragment reference is final and set once here, so a listener always targets the fragment
     * it was created for.
     */
    private FoodRestaurantCustomizeClickListener2400(FoodRestaurantCustomizeFragment foodRestaurantCustomizeFragment) {
        this.fragment = foodRestaurantCustomizeFragment;
    }

    public static View.OnClickListener create(FoodRestaurantCustomizeFragment foodRestaurantCustomizeFragment) {
        return new FoodRestaurantCustomizeClickListener2400(foodRestaurantCustomizeFragment);
    }

    @Override
    public void onClick(View view) {
        FoodRestaurantCustomizeFragment.access$2400(this.fragment, view);
    }
}
