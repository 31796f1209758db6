/*
 * Receives OrderStatusListingItem values and passes each, together with the listing activity fixed
 * at creation, to handleListingResult.
 */
package com.valvaro.food.activity;

import com.valvaro.food.data.FoodRestaurantListingData;
import rx.functions.Action1;

final class ListingResultHandler implements Action1 {
	private final FoodRestaurantListingActivity activity;

	private ListingResultHandler(FoodRestaurantListingActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(FoodRestaurantListingActivity activity) {
		return new ListingResultHandler(activity);
	}

	@Override
	public void call(Object obj) {
		// The cast targets the nested OrderStatusListingItem type; any other listing item type
		// throws ClassCastException.
		FoodRestaurantListingActivity.handleListingResult(this.activity,
				(FoodRestaurantListingData.OrderStatusListingItem) obj);
	}
}
