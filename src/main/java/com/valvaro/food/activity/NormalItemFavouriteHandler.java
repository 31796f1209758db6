/*
 * Joins each emitted FoodFavouriteResponseData with the NormalRestaurantTypeItem.Data captured at
 * creation and passes both to onNormalItemFavourite; it keeps the item, not an activity.
 */
package com.valvaro.food.activity;

import com.valvaro.food.data.FoodFavouriteResponseData;
import com.valvaro.food.data.FoodRestaurantListingData;
import rx.functions.Action1;

final class NormalItemFavouriteHandler implements Action1 {
	/**
	 * One handler per item, so each response is paired with the item it was created for.
	 */
	private final FoodRestaurantListingData.NormalRestaurantTypeItem.Data item;

	private NormalItemFavouriteHandler(FoodRestaurantListingData.NormalRestaurantTypeItem.Data namedValue) {
		this.item = namedValue;
	}

	public static Action1 create(FoodRestaurantListingData.NormalRestaurantTypeItem.Data namedValue) {
		return new NormalItemFavouriteHandler(namedValue);
	}

	@Override
	public void call(Object obj) {
		FoodRestaurantListingActivity.onNormalItemFavourite(this.item, (FoodFavouriteResponseData) obj);
	}
}
