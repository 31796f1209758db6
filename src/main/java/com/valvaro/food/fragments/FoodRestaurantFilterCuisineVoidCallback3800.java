/*
 * Forwards Void emissions to FoodRestaurantFilterCuisineFragment.access$3800 for the fragment
 * captured by create. The only ordinary Void value is null.
 */
package com.valvaro.food.fragments;

final class FoodRestaurantFilterCuisineVoidCallback3800 implements rx.functions.Action1 {
    private final FoodRestaurantFilterCuisineFragment fragment;

    private FoodRestaurantFilterCuisineVoidCallback3800(FoodRestaurantFilterCuisineFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FoodRestaurantFilterCuisineFragment fragment) {
        return new FoodRestaurantFilterCuisineVoidCallback3800(fragment);
    }

    @Override
    public void call(Object obj) {
        // Any non-null object of another type fails this cast with ClassCastException before
        // access$3800 runs.
        FoodRestaurantFilterCuisineFragment.access$3800(this.fragment, (Void) obj);
    }
}
