package com.valvaro.food.activity;

import android.support.v4.k.l;
import i.d.c_2;

/**
 * Forwards a pair value to acceptListingPair for the captured activity.
 */
final class ListingPairAcceptor implements c_2 {
	private final FoodRestaurantListingActivity activity;

	private ListingPairAcceptor(FoodRestaurantListingActivity activity) {
		this.activity = activity;
	}

	public static c_2 create(FoodRestaurantListingActivity activity) {
		return new ListingPairAcceptor(activity);
	}

	@Override
	public void call(Object obj) {
		// The argument must be an l instance or the cast throws.
		FoodRestaurantListingActivity.acceptListingPair(this.activity, (l) obj);
	}
}
