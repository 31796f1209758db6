/*
 * Action1 that keeps a reference to one listing search fragment and sends each emitted Throwable,
 * together with that fragment, to the static favourite-error handler.
 */
package com.valvaro.food.fragments;

import rx.functions.Action1;

final class ListingSearchFavouriteErrorCallback implements Action1 {
    private final FoodRestaurantListingSearchFragment fragment;

    private ListingSearchFavouriteErrorCallback(FoodRestaurantListingSearchFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FoodRestaurantListingSearchFragment fragment) {
        return new ListingSearchFavouriteErrorCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        FoodRestaurantListingSearchFragment.handleFavouriteError(this.fragment, (Throwable) obj);
    }
}
