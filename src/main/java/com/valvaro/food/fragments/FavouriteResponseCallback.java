/*
 * An Action1 that pairs each emitted FoodFavouriteResponseData with the restaurant Data item
 * captured at creation and passes both to FoodCollectionsListingFragment.lambda$favouriteItem$38;
 * it holds only that item and no fragment.
 */
package com.valvaro.food.fragments;

import com.valvaro.food.data.FoodFavouriteResponseData;
import com.valvaro.food.data.FoodRestaurantListingData;

final class FavouriteResponseCallback implements rx.functions.Action1 {

    private final FoodRestaurantListingData.NormalRestaurantTypeItem.Data data;

    private FavouriteResponseCallback(FoodRestaurantListingData.NormalRestaurantTypeItem.Data data) {
        this.data = data;
    }

    public static rx.functions.Action1 create(FoodRestaurantListingData.NormalRestaurantTypeItem.Data data) {
        return new FavouriteResponseCallback(data);
    }

    @Override
    public void call(Object o) {
        FoodCollectionsListingFragment.lambda$favouriteItem$38(data, (FoodFavouriteResponseData) o);
    }
}
