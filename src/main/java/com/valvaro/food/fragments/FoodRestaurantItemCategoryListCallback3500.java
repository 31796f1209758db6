/*
 * Combines each List emission with the FoodCart fixed at creation. It forwards fragment, cart and
 * list to FoodRestaurantItemCategoryFragment.access$3500.
 */
package com.valvaro.food.fragments;

import com.valvaro.food.data.FoodCart;

import java.util.List;

final class FoodRestaurantItemCategoryListCallback3500 implements rx.functions.Action1 {
    private final FoodRestaurantItemCategoryFragment fragment;
    /**
     * Held for the callback's lifetime, so every List this instance receives is paired with the
     * same cart object.
     */
    private final FoodCart cart;

    private FoodRestaurantItemCategoryListCallback3500(FoodRestaurantItemCategoryFragment fragment, FoodCart foodCart) {
        this.fragment = fragment;
        this.cart = foodCart;
    }

    public static rx.functions.Action1 create(FoodRestaurantItemCategoryFragment fragment, FoodCart foodCart) {
        return new FoodRestaurantItemCategoryListCallback3500(fragment, foodCart);
    }

    @Override
    public void call(Object obj) {
        // The raw List cast checks only the List type, not its elements.
        FoodRestaurantItemCategoryFragment.access$3500(this.fragment, this.cart, (List) obj);
    }
}
