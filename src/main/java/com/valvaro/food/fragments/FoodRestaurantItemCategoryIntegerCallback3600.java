/*
 * Passes each Integer from an rx source to FoodRestaurantItemCategoryFragment.access$3600 for the
 * fragment captured by create.
 */
package com.valvaro.food.fragments;

final class FoodRestaurantItemCategoryIntegerCallback3600 implements rx.functions.Action1 {
    private final FoodRestaurantItemCategoryFragment fragment;

    private FoodRestaurantItemCategoryIntegerCallback3600(FoodRestaurantItemCategoryFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FoodRestaurantItemCategoryFragment fragment) {
        return new FoodRestaurantItemCategoryIntegerCallback3600(fragment);
    }

    @Override
    public void call(Object obj) {
        // Any non-Integer value fails this cast with ClassCastException; a null reference passes
        // through to the fragment.
        FoodRestaurantItemCategoryFragment.access$3600(this.fragment, (Integer) obj);
    }
}
