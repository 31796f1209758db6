/*
 * Forwards Void emissions to FoodRestaurantCustomizeFragment.access$3300 for the fragment captured
 * by create. It matches the 3200 adapter except for the target method.
 */
package com.valvaro.food.fragments;

final class FoodRestaurantCustomizeVoidCallback3300 implements rx.functions.Action1 {
    private final FoodRestaurantCustomizeFragment fragment;

    private FoodRestaurantCustomizeVoidCallback3300(FoodRestaurantCustomizeFragment foodRestaurantCustomizeFragment) {
        this.fragment = foodRestaurantCustomizeFragment;
    }

    public static rx.functions.Action1 create(FoodRestaurantCustomizeFragment foodRestaurantCustomizeFragment) {
        return new FoodRestaurantCustomizeVoidCallback3300(foodRestaurantCustomizeFragment);
    }

    @Override
    public void call(Object obj) {
        // A non-Void, non-null value fails this cast with ClassCastException instead of reaching
        // the fragment.
        FoodRestaurantCustomizeFragment.access$3300(this.fragment, (Void) obj);
    }
}
