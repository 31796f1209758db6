/*
 * Binds one normal restaurant item's data into an Action1 so each emitted favourite response
 * reaches the listing search fragment's static handleFavouriteResponse with that item; the
 * animated-item variant uses a separate handler.
 */
package com.valvaro.food.fragments;

import com.valvaro.food.data.FoodFavouriteResponseData;
import com.valvaro.food.data.FoodRestaurantListingData;
import rx.functions.Action1;

final class NormalRestaurantFavouriteCallback implements Action1 {
    private final FoodRestaurantListingData.NormalRestaurantTypeItem.Data data;

    private NormalRestaurantFavouriteCallback(FoodRestaurantListingData.NormalRestaurantTypeItem.Data data) {
        this.data = data;
    }

    public static Action1 create(FoodRestaurantListingData.NormalRestaurantTypeItem.Data data) {
        return new NormalRestaurantFavouriteCallback(data);
    }

    @Override
    public void call(Object obj) {
        FoodRestaurantListingSearchFragment.handleFavouriteResponse(this.data, (FoodFavouriteResponseData) obj);
    }
}
