/*
 * Action1 bound to one collections listing fragment; each kitchen type data value it receives is
 * forwarded with that fragment to the static kitchen type selection handler.
 */
package com.valvaro.food.fragments;

import com.valvaro.food.data.FoodRestaurantListingData;
import rx.functions.Action1;

final class CollectionsKitchenTypeCallback implements Action1 {
    private final FoodCollectionsListingFragment fragment;

    private CollectionsKitchenTypeCallback(FoodCollectionsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FoodCollectionsListingFragment fragment) {
        return new CollectionsKitchenTypeCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        // A value of another type fails the cast.
        FoodCollectionsListingFragment.selectKitchenType(this.fragment,
                (FoodRestaurantListingData.KitchenTypeItem.Data) obj);
    }
}
