/*
 * Action1 holding one listing search fragment; each emitted value is cast to the nested resizable
 * kitchen item type and passed with the fragment to the static resizable item selection handler.
 */
package com.valvaro.food.fragments;

import com.valvaro.food.data.FoodRestaurantListingData;
import rx.functions.Action1;

final class ListingSearchResizableItemCallback implements Action1 {
    private final FoodRestaurantListingSearchFragment fragment;

    private ListingSearchResizableItemCallback(FoodRestaurantListingSearchFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FoodRestaurantListingSearchFragment fragment) {
        return new ListingSearchResizableItemCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        FoodRestaurantListingSearchFragment.selectResizableItem(
                this.fragment,
                (FoodRestaurantListingData.ResizableKitchenItemType.ResizableKitchenItem) obj);
    }
}
