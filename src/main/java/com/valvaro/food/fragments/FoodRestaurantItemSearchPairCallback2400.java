/*
 * Built by create around one item search fragment. Each emission is forwarded to the fragment's
 * static access$2400, with the fragment first.
 */
package com.valvaro.food.fragments;

/**
 * Passes android.support.v4.util.Pair values to the item search fragment.
 */
final class FoodRestaurantItemSearchPairCallback2400 implements rx.functions.Action1 {
    private final FoodRestaurantItemSearchFragment fragment;

    private FoodRestaurantItemSearchPairCallback2400(FoodRestaurantItemSearchFragment foodRestaurantItemSearchFragment) {
        this.fragment = foodRestaurantItemSearchFragment;
    }

    public static rx.functions.Action1 create(FoodRestaurantItemSearchFragment foodRestaurantItemSearchFragment) {
        return new FoodRestaurantItemSearchPairCallback2400(foodRestaurantItemSearchFragment);
    }

    @Override
    public void call(Object obj) {
        // Casting to raw Pair checks only the class, so a Pair holding unexpected member types
        // reaches the fragment and can fail there instead.
        FoodRestaurantItemSearchFragment.access$2400(this.fragment, (android.support.v4.util.Pair) obj);
    }
}
