/*
 * Forwards Void emissions to FoodRestaurantFilterFragment.access$4200 for the fragment bound by
 * create. It matches the 4100 adapter except for the target method.
 */
package com.valvaro.food.fragments;

final class FoodRestaurantFilterVoidCallback4200 implements rx.functions.Action1 {
    private final FoodRestaurantFilterFragment fragment;

    private FoodRestaurantFilterVoidCallback4200(FoodRestaurantFilterFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FoodRestaurantFilterFragment fragment) {
        return new FoodRestaurantFilterVoidCallback4200(fragment);
    }

    @Override
    public void call(Object obj) {
        // The bound fragment is passed first and the cast emission second, matching access$4200.
        FoodRestaurantFilterFragment.access$4200(this.fragment, (Void) obj);
    }
}
