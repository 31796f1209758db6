/*
 * Receives whole FoodRestaurantListingData objects and hands each, with the listing activity fixed
 * at creation, to consumeListingData.
 */
package com.valvaro.food.activity;

import com.valvaro.food.data.FoodRestaurantListingData;
import rx.functions.Action1;

final class ListingDataConsumer implements Action1 {
	private final FoodRestaurantListingActivity activity;

	private ListingDataConsumer(FoodRestaurantListingActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(FoodRestaurantListingActivity activity) {
		return new ListingDataConsumer(activity);
	}

	@Override
	public void call(Object obj) {
		// The cast expects the outer FoodRestaurantListingData type, not one of its nested item
		// types.
		FoodRestaurantListingActivity.consumeListingData(this.activity, (FoodRestaurantListingData) obj);
	}
}
