/*
 * An Action1 that casts each emitted value to ResizableKitchenItem and passes it, with the
 * fragment captured at creation, to FoodCollectionsListingFragment.lambda$dynamicBuildRecycler$84;
 * any other type fails the cast before the handler runs.
 */
package com.valvaro.food.fragments;

import com.valvaro.food.data.FoodRestaurantListingData;

final class ResizableKitchenItemCallback implements rx.functions.Action1 {

    private final FoodCollectionsListingFragment fragment;

    private ResizableKitchenItemCallback(FoodCollectionsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FoodCollectionsListingFragment fragment) {
        return new ResizableKitchenItemCallback(fragment);
    }

    @Override
    public void call(Object o) {
        FoodCollectionsListingFragment.lambda$dynamicBuildRecycler$84(fragment,
                (FoodRestaurantListingData.ResizableKitchenItemType.ResizableKitchenItem) o);
    }
}
