/*
 * Stateless function with one shared INSTANCE. Each String input is passed to the static
 * FoodRestaurantItemSearchFragment.access$3400, and its result is returned.
 */
package com.valvaro.food.fragments;

final class FoodRestaurantItemSearchTextFunction3400 implements rx.functions.Func1 {
    private static final FoodRestaurantItemSearchTextFunction3400 INSTANCE = new FoodRestaurantItemSearchTextFunction3400();

    private FoodRestaurantItemSearchTextFunction3400() {
    }

    public static rx.functions.Func1 create() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return FoodRestaurantItemSearchFragment.access$3400((String) obj);
    }
}
