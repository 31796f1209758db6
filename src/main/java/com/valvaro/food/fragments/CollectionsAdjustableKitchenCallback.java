/*
 * Action1 that holds a collections listing fragment and, for each adjustable kitchen item emitted,
 * calls the fragment class's static selection handler with that fragment and the item.
 */
package com.valvaro.food.fragments;

import com.valvaro.food.data.FoodRestaurantListingData;
import rx.functions.Action1;

final class CollectionsAdjustableKitchenCallback implements Action1 {
    private final FoodCollectionsListingFragment fragment;

    private CollectionsAdjustableKitchenCallback(FoodCollectionsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FoodCollectionsListingFragment fragment) {
        return new CollectionsAdjustableKitchenCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        // An emitted value of another non-null type fails this cast.
        FoodCollectionsListingFragment.selectAdjustableKitchen(this.fragment,
                (FoodRestaurantListingData.AdjustableKitchenTypeItem) obj);
    }
}
