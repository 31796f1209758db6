/*
 * Created around one item category fragment. Every emission is forwarded to that fragment's static
 * access$2400, with the fragment as the first argument.
 */
package com.valvaro.food.fragments;

/**
 * Passes android.support.v4.util.Pair values to the item category fragment.
 */
final class FoodRestaurantItemCategoryPairCallback2400 implements rx.functions.Action1 {
    private final FoodRestaurantItemCategoryFragment fragment;

    private FoodRestaurantItemCategoryPairCallback2400(FoodRestaurantItemCategoryFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FoodRestaurantItemCategoryFragment fragment) {
        return new FoodRestaurantItemCategoryPairCallback2400(fragment);
    }

    @Override
    public void call(Object obj) {
        // Casting to raw Pair checks only the Pair class; the types of its members are only
        // checked when the fragment reads them.
        FoodRestaurantItemCategoryFragment.access$2400(this.fragment, (android.support.v4.util.Pair) obj);
    }
}
