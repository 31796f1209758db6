package com.valvaro.food.activity;

import android.support.v4.k.l;
import i.d.c_2;

/**
 * Forwards a pair value, cast to l, to the captured activity.
 */
final class ListingPairHandler implements c_2 {
	private final FoodRestaurantListingActivity activity;

	private ListingPairHandler(FoodRestaurantListingActivity activity) {
		this.activity = activity;
	}

	public static c_2 create(FoodRestaurantListingActivity activity) {
		return new ListingPairHandler(activity);
	}

	@Override
	public void call(Object obj) {
		// The argument must be an l instance or the cast throws.
		FoodRestaurantListingActivity.handleListingPair(this.activity, (l) obj);
	}
}
