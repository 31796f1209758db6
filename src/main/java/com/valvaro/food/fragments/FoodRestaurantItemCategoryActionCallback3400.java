/*
 * A no-argument rx Action0 for the item category fragment. Each call runs the fragment's static
 * access$3400 on the fragment captured by create.
 */
package com.valvaro.food.fragments;

final class FoodRestaurantItemCategoryActionCallback3400 implements rx.functions.Action0 {
    private final FoodRestaurantItemCategoryFragment fragment;

    private FoodRestaurantItemCategoryActionCallback3400(FoodRestaurantItemCategoryFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action0 create(FoodRestaurantItemCategoryFragment fragment) {
        return new FoodRestaurantItemCategoryActionCallback3400(fragment);
    }

    @Override
    public void call() {
        // Unlike the Action1 adapters here, there is no emitted value to cast, so this call cannot
        // fail on a type mismatch.
        FoodRestaurantItemCategoryFragment.access$3400(this.fragment);
    }
}
