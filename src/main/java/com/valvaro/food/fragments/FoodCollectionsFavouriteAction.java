/*
 * Binds a restaurant item's data to a favourite response, so each response emitted by an RxJava
 * stream reaches the listing fragment's static handler together with the item it concerns.
 */
package com.valvaro.food.fragments;

import com.valvaro.food.data.FoodFavouriteResponseData;
import com.valvaro.food.data.FoodRestaurantListingData;

final class FoodCollectionsFavouriteAction implements rx.functions.Action1 {

    /**
     * Captured at creation; the handler receives it unchanged alongside every response.
     */
    private final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data data;

    private FoodCollectionsFavouriteAction(FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data data) {
        this.data = data;
    }

    public static rx.functions.Action1 create(FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data data) {
        return new FoodCollectionsFavouriteAction(data);
    }

    @Override
    public void call(Object o) {
        // An emitted item of any type other than FoodFavouriteResponseData throws
        // ClassCastException here.
        FoodCollectionsListingFragment.onFavouriteResponse(data, (FoodFavouriteResponseData) o);
    }
}
