/*
 * Sends every emitted Pair, with the listing activity captured at creation, on to
 * updateListingPair.
 */
package com.valvaro.food.activity;

import android.support.v4.util.Pair;
import rx.functions.Action1;

final class ListingPairUpdater implements Action1 {
	private final FoodRestaurantListingActivity activity;

	private ListingPairUpdater(FoodRestaurantListingActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(FoodRestaurantListingActivity activity) {
		return new ListingPairUpdater(activity);
	}

	@Override
	public void call(Object obj) {
		// The raw Pair cast leaves the element types unchecked here.
		FoodRestaurantListingActivity.updateListingPair(this.activity, (Pair) obj);
	}
}
