/*
 * Action1 fixing a listing search fragment, a cart and a Pair at creation; each Boolean it
 * receives is passed with those three to the fragment class's static setFlag method.
 */
package com.valvaro.food.fragments;

import android.support.v4.util.Pair;
import com.valvaro.food.data.FoodCart;
import rx.functions.Action1;

final class ListingSearchFlagCallback implements Action1 {
    private final FoodRestaurantListingSearchFragment fragment;
    private final FoodCart request;
    private final Pair pair;

    private ListingSearchFlagCallback(FoodRestaurantListingSearchFragment fragment, FoodCart request, Pair pair) {
        this.fragment = fragment;
        this.request = request;
        this.pair = pair;
    }

    public static Action1 create(FoodRestaurantListingSearchFragment fragment, FoodCart request, Pair pair) {
        return new ListingSearchFlagCallback(fragment, request, pair);
    }

    @Override
    public void call(Object obj) {
        // Each emission reuses the same captured cart and Pair; only the Boolean varies between
        // calls.
        FoodRestaurantListingSearchFragment.setFlag(
                this.fragment, this.request, this.pair, (Boolean) obj);
    }
}
