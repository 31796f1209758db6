/*
 * Delivers each List from an rx source straight to the fragment's updateDoneButton. It calls the
 * instance method directly instead of a static access method.
 */
package com.valvaro.food.fragments;

import java.util.List;

final class FoodRestaurantFilterCuisineListCallback implements rx.functions.Action1 {
    private final FoodRestaurantFilterCuisineFragment fragment;

    private FoodRestaurantFilterCuisineListCallback(FoodRestaurantFilterCuisineFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FoodRestaurantFilterCuisineFragment fragment) {
        return new FoodRestaurantFilterCuisineListCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        // The cast is to the raw List type, so element types are not checked here; a wrong element
        // type only fails when the fragment reads it.
        this.fragment.updateDoneButton((List) obj);
    }
}
