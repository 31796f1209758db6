package com.valvaro.food.fragments;

import com.valvaro.food.data.FoodRestaurantListingData;
import i.d.c_2;

/**
 * Forwards a selected kitchen-type entry to the collections fragment, which is captured once at
 * creation.
 */
final class CollectionsKitchenTypeCallback implements c_2 {
    private final FoodCollectionsListingFragment fragment;

    private CollectionsKitchenTypeCallback(FoodCollectionsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(FoodCollectionsListingFragment fragment) {
        return new CollectionsKitchenTypeCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        // Only KitchenTypeItem.Data values are accepted; any other type throws ClassCastException.
        FoodCollectionsListingFragment.selectKitchenType(this.fragment,
                (FoodRestaurantListingData.KitchenTypeItem.Data) obj);
    }
}
