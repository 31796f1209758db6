/*
 * Action1 bound to one listing search fragment for Void streams; each emission, necessarily null,
 * goes with the fragment to the static onRefreshResult rather than onVoidResult.
 */
package com.valvaro.food.fragments;

import rx.functions.Action1;

final class ListingSearchVoidRefreshCallback implements Action1 {
    private final FoodRestaurantListingSearchFragment fragment;

    private ListingSearchVoidRefreshCallback(FoodRestaurantListingSearchFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FoodRestaurantListingSearchFragment fragment) {
        return new ListingSearchVoidRefreshCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        FoodRestaurantListingSearchFragment.onRefreshResult(this.fragment, (Void) obj);
    }
}
