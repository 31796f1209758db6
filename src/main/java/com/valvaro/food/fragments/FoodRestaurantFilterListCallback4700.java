/*
 * Hands each List from an rx source to FoodRestaurantFilterFragment.access$4700 along with the
 * fragment given to create.
 */
package com.valvaro.food.fragments;

import java.util.List;

final class FoodRestaurantFilterListCallback4700 implements rx.functions.Action1 {
    private final FoodRestaurantFilterFragment fragment;

    private FoodRestaurantFilterListCallback4700(FoodRestaurantFilterFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FoodRestaurantFilterFragment fragment) {
        return new FoodRestaurantFilterListCallback4700(fragment);
    }

    @Override
    public void call(Object obj) {
        // The raw List cast checks only that the value is a List; its elements are not checked at
        // this point.
        FoodRestaurantFilterFragment.access$4700(this.fragment, (List) obj);
    }
}
