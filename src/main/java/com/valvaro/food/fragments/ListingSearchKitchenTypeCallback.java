/*
 * Action1 bound to one listing search fragment that forwards each emitted kitchen type data value,
 * with that fragment, to the static kitchen type selection handler.
 */
package com.valvaro.food.fragments;

import com.valvaro.food.data.FoodRestaurantListingData;
import rx.functions.Action1;

final class ListingSearchKitchenTypeCallback implements Action1 {
    private final FoodRestaurantListingSearchFragment fragment;

    private ListingSearchKitchenTypeCallback(FoodRestaurantListingSearchFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FoodRestaurantListingSearchFragment fragment) {
        return new ListingSearchKitchenTypeCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        // Mirrors the collections kitchen callback but targets the listing search fragment.
        FoodRestaurantListingSearchFragment.selectKitchenType(this.fragment,
                (FoodRestaurantListingData.KitchenTypeItem.Data) obj);
    }
}
