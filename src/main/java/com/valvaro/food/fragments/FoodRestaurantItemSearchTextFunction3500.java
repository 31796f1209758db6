/*
 * Function bound to one item search fragment. Each String input is passed with that fragment to
 * access$3500.
 */
package com.valvaro.food.fragments;

final class FoodRestaurantItemSearchTextFunction3500 implements rx.functions.Func1 {
    private final FoodRestaurantItemSearchFragment fragment;

    private FoodRestaurantItemSearchTextFunction3500(FoodRestaurantItemSearchFragment foodRestaurantItemSearchFragment) {
        this.fragment = foodRestaurantItemSearchFragment;
    }

    public static rx.functions.Func1 create(FoodRestaurantItemSearchFragment foodRestaurantItemSearchFragment) {
        return new FoodRestaurantItemSearchTextFunction3500(foodRestaurantItemSearchFragment);
    }

    @Override
    public Object call(Object obj) {
        // The value returned here is whatever access$3500 yields, so downstream operators receive
        // the fragment's result rather than the String.
        return FoodRestaurantItemSearchFragment.access$3500(this.fragment, (String) obj);
    }
}
