package com.valvaro.food.activity;

import android.support.v4.k.l;
import i.d.c_2;

/**
 * Forwards a pair value to updateListingPair for the captured activity.
 */
final class ListingPairUpdater implements c_2 {
	private final FoodRestaurantListingActivity activity;

	private ListingPairUpdater(FoodRestaurantListingActivity activity) {
		this.activity = activity;
	}

	public static c_2 create(FoodRestaurantListingActivity activity) {
		return new ListingPairUpdater(activity);
	}

	@Override
	public void call(Object obj) {
		// The argument must be an l instance.
		FoodRestaurantListingActivity.updateListingPair(this.activity, (l) obj);
	}
}
