/*
 * Binds one animated restaurant item's data into an Action1, so each favourite response the
 * subscription emits reaches the listing search fragment's static handler paired with that item.
 */
package com.valvaro.food.fragments;

import com.valvaro.food.data.FoodFavouriteResponseData;
import com.valvaro.food.data.FoodRestaurantListingData;
import rx.functions.Action1;

final class AnimatedRestaurantFavouriteCallback implements Action1 {
    private final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data data;

    private AnimatedRestaurantFavouriteCallback(FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data data) {
        this.data = data;
    }

    public static Action1 create(FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data data) {
        return new AnimatedRestaurantFavouriteCallback(data);
    }

    @Override
    public void call(Object obj) {
        // The cast throws ClassCastException if the emitted value is not a favourite response.
        FoodRestaurantListingSearchFragment.handleAnimatedFavouriteResponse(this.data, (FoodFavouriteResponseData) obj);
    }
}
