package com.valvaro.food.fragments;

/**
 * Forwards a Boolean emission to the fragment's handler; any other type throws ClassCastException.
 */
final class BooleanCallback implements i.d.c_2 {

    private final FoodCollectionsListingFragment fragment;

    private BooleanCallback(FoodCollectionsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(FoodCollectionsListingFragment fragment) {
        return new BooleanCallback(fragment);
    }

    @Override
    public void call(Object o) {
        FoodCollectionsListingFragment.lambda$favouriteItem$35(fragment, (Boolean) o);
    }
}
