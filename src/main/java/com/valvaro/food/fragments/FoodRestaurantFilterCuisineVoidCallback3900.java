/*
 * Forwards Void emissions to FoodRestaurantFilterCuisineFragment.access$3900 for the fragment
 * bound at creation. It differs from the 3800 adapter only in its target.
 */
package com.valvaro.food.fragments;

final class FoodRestaurantFilterCuisineVoidCallback3900 implements rx.functions.Action1 {
    private final FoodRestaurantFilterCuisineFragment fragment;

    private FoodRestaurantFilterCuisineVoidCallback3900(FoodRestaurantFilterCuisineFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FoodRestaurantFilterCuisineFragment fragment) {
        return new FoodRestaurantFilterCuisineVoidCallback3900(fragment);
    }

    @Override
    public void call(Object obj) {
        // Arguments go in the order fragment, then emission, as access$3900 takes them.
        FoodRestaurantFilterCuisineFragment.access$3900(this.fragment, (Void) obj);
    }
}
