/*
 * Counterpart to ListingSearchPositionAction with the same captured fragment and fixed position,
 * but invoking the static resetPosition instead, for places where RxJava expects a no-argument
 * Action0.
 */
package com.valvaro.food.fragments;

import rx.functions.Action0;

final class ListingSearchPositionReset implements Action0 {
    private final FoodRestaurantListingSearchFragment fragment;
    private final int position;

    private ListingSearchPositionReset(FoodRestaurantListingSearchFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    public static Action0 create(FoodRestaurantListingSearchFragment fragment, int position) {
        return new ListingSearchPositionReset(fragment, position);
    }

    @Override
    public void call() {
        FoodRestaurantListingSearchFragment.resetPosition(this.fragment, this.position);
    }
}
