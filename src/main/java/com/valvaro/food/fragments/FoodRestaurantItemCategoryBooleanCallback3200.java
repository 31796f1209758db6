/*
 * Rx callback that pairs each Boolean emission with the FoodCart and Pair captured at creation. It
 * forwards all three, with the fragment, to FoodRestaurantItemCategoryFragment.access$3200.
 */
package com.valvaro.food.fragments;

import com.valvaro.food.data.FoodCart;

final class FoodRestaurantItemCategoryBooleanCallback3200 implements rx.functions.Action1 {
    private final FoodRestaurantItemCategoryFragment fragment;
    private final FoodCart cart;
    /**
     * A raw Pair fixed by create; every Boolean this callback later receives is matched with this
     * same pair and cart.
     */
    private final android.support.v4.util.Pair pair;

    private FoodRestaurantItemCategoryBooleanCallback3200(FoodRestaurantItemCategoryFragment fragment, FoodCart foodCart, android.support.v4.util.Pair pair) {
        this.fragment = fragment;
        this.cart = foodCart;
        this.pair = pair;
    }

    public static rx.functions.Action1 create(FoodRestaurantItemCategoryFragment fragment, FoodCart foodCart, android.support.v4.util.Pair pair) {
        return new FoodRestaurantItemCategoryBooleanCallback3200(fragment, foodCart, pair);
    }

    @Override
    public void call(Object obj) {
        // Arguments go as fragment, cart, pair, then the cast Boolean. A non-Boolean emission
        // throws ClassCastException here.
        FoodRestaurantItemCategoryFragment.access$3200(this.fragment, this.cart, this.pair, (Boolean) obj);
    }
}
