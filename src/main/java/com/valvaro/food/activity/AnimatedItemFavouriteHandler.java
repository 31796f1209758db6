/*
 * Joins each emitted FoodFavouriteResponseData with the AnimatedRestaurantTypeItem.Data fixed at
 * creation and passes both to onAnimatedItemFavourite; it keeps the item, not an activity.
 */
package com.valvaro.food.activity;

import com.valvaro.food.data.FoodFavouriteResponseData;
import com.valvaro.food.data.FoodRestaurantListingData;
import rx.functions.Action1;

final class AnimatedItemFavouriteHandler implements Action1 {
	/**
	 * One handler per item, so each response reaches the item it was created for.
	 */
	private final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data item;

	private AnimatedItemFavouriteHandler(FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data namedValue) {
		this.item = namedValue;
	}

	public static Action1 create(FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data namedValue) {
		return new AnimatedItemFavouriteHandler(namedValue);
	}

	@Override
	public void call(Object obj) {
		FoodRestaurantListingActivity.onAnimatedItemFavourite(this.item, (FoodFavouriteResponseData) obj);
	}
}
