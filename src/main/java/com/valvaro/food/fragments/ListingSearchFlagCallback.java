package com.valvaro.food.fragments;

import android.support.v4.k.l;
import com.valvaro.food.data.FoodCart;
import i.d.c_2;

/**
 * Bundles the cart and pair captured at creation with the emitted Boolean for setFlag.
 */
final class ListingSearchFlagCallback implements c_2 {
    private final FoodRestaurantListingSearchFragment fragment;
    private final FoodCart request;
    private final l pair;

    private ListingSearchFlagCallback(FoodRestaurantListingSearchFragment fragment, FoodCart request, l pair) {
        this.fragment = fragment;
        this.request = request;
        this.pair = pair;
    }

    public static c_2 create(FoodRestaurantListingSearchFragment fragment, FoodCart request, l pair) {
        return new ListingSearchFlagCallback(fragment, request, pair);
    }

    @Override
    public void call(Object obj) {
        // A null Boolean passed on may throw NullPointerException on unboxing.
        FoodRestaurantListingSearchFragment.setFlag(
                this.fragment, this.request, this.pair, (Boolean) obj);
    }
}
