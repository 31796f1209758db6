/*
 * Forwards each emitted ListingUpdate, together with the listing activity stored at creation, to
 * handleListingData.
 */
package com.valvaro.food.activity;

import com.valvaro.food.data.ListingUpdate;
import rx.functions.Action1;

final class ListingDataHandler implements Action1 {
	private final FoodRestaurantListingActivity activity;

	private ListingDataHandler(FoodRestaurantListingActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(FoodRestaurantListingActivity activity) {
		return new ListingDataHandler(activity);
	}

	@Override
	public void call(Object obj) {
		// The cast is to ListingUpdate from the data package; any other type throws
		// ClassCastException.
		FoodRestaurantListingActivity.handleListingData(this.activity, (ListingUpdate) obj);
	}
}
