/*
 * Action0 that captures a listing search fragment and a list position when created and, when
 * invoked with no arguments, calls the static selectPosition with both; the position never changes
 * afterward.
 */
package com.valvaro.food.fragments;

import rx.functions.Action0;

final class ListingSearchPositionAction implements Action0 {
    private final FoodRestaurantListingSearchFragment fragment;
    private final int position;

    private ListingSearchPositionAction(FoodRestaurantListingSearchFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    public static Action0 create(FoodRestaurantListingSearchFragment fragment, int position) {
        return new ListingSearchPositionAction(fragment, position);
    }

    @Override
    public void call() {
        FoodRestaurantListingSearchFragment.selectPosition(this.fragment, this.position);
    }
}
