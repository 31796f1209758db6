/*
 * Action1 bound to one listing search fragment for streams that emit Void; each emission, which
 * can only be null, is passed with the fragment to the static onVoidResult.
 */
package com.valvaro.food.fragments;

import rx.functions.Action1;

final class ListingSearchVoidCallback implements Action1 {
    private final FoodRestaurantListingSearchFragment fragment;

    private ListingSearchVoidCallback(FoodRestaurantListingSearchFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FoodRestaurantListingSearchFragment fragment) {
        return new ListingSearchVoidCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        FoodRestaurantListingSearchFragment.onVoidResult(this.fragment, (Void) obj);
    }
}
