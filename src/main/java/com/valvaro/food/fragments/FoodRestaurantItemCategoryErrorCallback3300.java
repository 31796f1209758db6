/*
 * Error callback for the item category fragment. Each Throwable is cast and passed with the bound
 * fragment to access$3300.
 */
package com.valvaro.food.fragments;

final class FoodRestaurantItemCategoryErrorCallback3300 implements rx.functions.Action1 {
    private final FoodRestaurantItemCategoryFragment fragment;

    private FoodRestaurantItemCategoryErrorCallback3300(FoodRestaurantItemCategoryFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FoodRestaurantItemCategoryFragment fragment) {
        return new FoodRestaurantItemCategoryErrorCallback3300(fragment);
    }

    @Override
    public void call(Object obj) {
        // Only Throwable values fit this adapter; any other object fails the cast before
        // access$3300 runs.
        FoodRestaurantItemCategoryFragment.access$3300(this.fragment, (Throwable) obj);
    }
}
