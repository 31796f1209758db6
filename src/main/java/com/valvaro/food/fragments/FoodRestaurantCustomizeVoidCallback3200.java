/*
 * Forwards Void emissions to FoodRestaurantCustomizeFragment.access$3200 for the fragment captured
 * by create. Since Void cannot be instantiated normally, the forwarded value is null.
 */
package com.valvaro.food.fragments;

final class FoodRestaurantCustomizeVoidCallback3200 implements rx.functions.Action1 {
    private final FoodRestaurantCustomizeFragment fragment;

    private FoodRestaurantCustomizeVoidCallback3200(FoodRestaurantCustomizeFragment foodRestaurantCustomizeFragment) {
        this.fragment = foodRestaurantCustomizeFragment;
    }

    public static rx.functions.Action1 create(FoodRestaurantCustomizeFragment foodRestaurantCustomizeFragment) {
        return new FoodRestaurantCustomizeVoidCallback3200(foodRestaurantCustomizeFragment);
    }

    @Override
    public void call(Object obj) {
        // Passes the bound fragment first, then the cast emission, matching the argument order of
        // access$3200.
        FoodRestaurantCustomizeFragment.access$3200(this.fragment, (Void) obj);
    }
}
