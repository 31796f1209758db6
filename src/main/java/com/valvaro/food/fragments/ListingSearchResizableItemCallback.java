package com.valvaro.food.fragments;

import com.valvaro.food.data.FoodRestaurantListingData;
import i.d.c_2;

/**
 * Forwards a chosen resizable kitchen item to the fragment; each instance is tied to exactly one
 * fragment.
 */
final class ListingSearchResizableItemCallback implements c_2 {
    private final FoodRestaurantListingSearchFragment fragment;

    private ListingSearchResizableItemCallback(FoodRestaurantListingSearchFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(FoodRestaurantListingSearchFragment fragment) {
        return new ListingSearchResizableItemCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        // The emitted value must be a ResizableKitchenItem, otherwise the cast throws
        // ClassCastException.
        FoodRestaurantListingSearchFragment.selectResizableItem(
                this.fragment,
                (FoodRestaurantListingData.ResizableKitchenItemType.ResizableKitchenItem) obj);
    }
}
