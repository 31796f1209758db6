/*
 * Forwards Void emissions to FoodRestaurantFilterFragment.access$4100 for the fragment bound by
 * create. Void values are null in ordinary code.
 */
package com.valvaro.food.fragments;

final class FoodRestaurantFilterVoidCallback4100 implements rx.functions.Action1 {
    private final FoodRestaurantFilterFragment fragment;

    private FoodRestaurantFilterVoidCallback4100(FoodRestaurantFilterFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FoodRestaurantFilterFragment fragment) {
        return new FoodRestaurantFilterVoidCallback4100(fragment);
    }

    @Override
    public void call(Object obj) {
        // A non-null object of any other type fails this cast before the fragment sees it.
        FoodRestaurantFilterFragment.access$4100(this.fragment, (Void) obj);
    }
}
