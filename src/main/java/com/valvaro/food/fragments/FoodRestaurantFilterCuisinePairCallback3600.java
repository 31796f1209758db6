package com.valvaro.food.fragments;

/**
 * Passes an android.support.v4.k.l value to the cuisine filter fragment.
 */
final class FoodRestaurantFilterCuisinePairCallback3600 implements i.d.c_2 {
    private final FoodRestaurantFilterCuisineFragment fragment;

    private FoodRestaurantFilterCuisinePairCallback3600(FoodRestaurantFilterCuisineFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(FoodRestaurantFilterCuisineFragment fragment) {
        return new FoodRestaurantFilterCuisinePairCallback3600(fragment);
    }

    @Override
    public void call(Object obj) {
        // A value of any other type fails this cast with ClassCastException.
        FoodRestaurantFilterCuisineFragment.access$3600(this.fragment, (android.support.v4.k.l) obj);
    }
}
