/*
 * Built by create around one cuisine filter fragment. Each emission goes to the fragment's static
 * access$3600, with the fragment passed first.
 */
package com.valvaro.food.fragments;

/**
 * Passes an android.support.v4.util.Pair value to the cuisine filter fragment.
 */
final class FoodRestaurantFilterCuisinePairCallback3600 implements rx.functions.Action1 {
    private final FoodRestaurantFilterCuisineFragment fragment;

    private FoodRestaurantFilterCuisinePairCallback3600(FoodRestaurantFilterCuisineFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FoodRestaurantFilterCuisineFragment fragment) {
        return new FoodRestaurantFilterCuisinePairCallback3600(fragment);
    }

    @Override
    public void call(Object obj) {
        // Casting to the raw Pair type checks only the Pair class. The types of its two members
        // are not verified until the fragment uses them.
        FoodRestaurantFilterCuisineFragment.access$3600(this.fragment, (android.support.v4.util.Pair) obj);
    }
}
