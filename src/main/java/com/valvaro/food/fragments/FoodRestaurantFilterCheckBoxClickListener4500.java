/*
 * Click listener for a single check box in the restaurant filter screen. create fixes the
 * fragment, the AppCompatCheckBox and an int index. Each click forwards all three, plus the
 * clicked View, to FoodRestaurantFilterFragment.access$4500.
 */
package com.valvaro.food.fragments;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

final class FoodRestaurantFilterCheckBoxClickListener4500 implements View.OnClickListener {
    private final FoodRestaurantFilterFragment fragment;
    private final AppCompatCheckBox checkBox;
    /**
     * Fixed when the listener is built, so a listener made inside a loop keeps the index of its
     * own check box rather than a later one.
     */
    private final int index;

    private FoodRestaurantFilterCheckBoxClickListener4500(FoodRestaurantFilterFragment fragment, AppCompatCheckBox appCompatCheckBox, int i) {
        this.fragment = fragment;
        this.checkBox = appCompatCheckBox;
        this.index = i;
    }

    public static View.OnClickListener create(FoodRestaurantFilterFragment fragment, AppCompatCheckBox appCompatCheckBox, int i) {
        return new FoodRestaurantFilterCheckBoxClickListener4500(fragment, appCompatCheckBox, i);
    }

    @Override
    public void onClick(View view) {
        FoodRestaurantFilterFragment.access$4500(this.fragment, this.checkBox, this.index, view);
    }
}
