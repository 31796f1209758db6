/*
 * Hands each List from an rx source to FoodRestaurantItemSearchFragment.access$3800 for the
 * fragment bound at creation.
 */
package com.valvaro.food.fragments;

import java.util.List;

final class FoodRestaurantItemSearchListCallback3800 implements rx.functions.Action1 {
    private final FoodRestaurantItemSearchFragment fragment;

    private FoodRestaurantItemSearchListCallback3800(FoodRestaurantItemSearchFragment foodRestaurantItemSearchFragment) {
        this.fragment = foodRestaurantItemSearchFragment;
    }

    public static rx.functions.Action1 create(FoodRestaurantItemSearchFragment foodRestaurantItemSearchFragment) {
        return new FoodRestaurantItemSearchListCallback3800(foodRestaurantItemSearchFragment);
    }

    @Override
    public void call(Object obj) {
        // The raw List cast checks only the List type; its elements go through unchecked.
        FoodRestaurantItemSearchFragment.access$3800(this.fragment, (List) obj);
    }
}
