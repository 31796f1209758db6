/*
 * Action1 holding one listing search fragment that passes each emitted raw Pair, together with
 * that fragment, to the fragment class's static reloadPair method.
 */
package com.valvaro.food.fragments;

import android.support.v4.util.Pair;
import rx.functions.Action1;

final class ListingSearchPairReloadCallback implements Action1 {
    private final FoodRestaurantListingSearchFragment fragment;

    private ListingSearchPairReloadCallback(FoodRestaurantListingSearchFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FoodRestaurantListingSearchFragment fragment) {
        return new ListingSearchPairReloadCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        FoodRestaurantListingSearchFragment.reloadPair(this.fragment, (Pair) obj);
    }
}
