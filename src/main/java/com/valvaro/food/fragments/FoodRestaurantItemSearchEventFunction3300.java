/*
 * Stateless function: every create call returns one shared INSTANCE. Each
 * TextViewAfterTextChangeEvent from RxBinding is passed to
 * FoodRestaurantItemSearchFragment.access$3300, and that method's result is returned.
 */
package com.valvaro.food.fragments;

final class FoodRestaurantItemSearchEventFunction3300 implements rx.functions.Func1 {
    private static final FoodRestaurantItemSearchEventFunction3300 INSTANCE = new FoodRestaurantItemSearchEventFunction3300();

    private FoodRestaurantItemSearchEventFunction3300() {
    }

    public static rx.functions.Func1 create() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return FoodRestaurantItemSearchFragment.access$3300((com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent) obj);
    }
}
