package com.valvaro.food.activity;

import android.support.v4.k.l;
import i.d.c_2;

/**
 * Forwards a pair value to the activity's consumeListingPair for the captured instance.
 */
final class ListingPairConsumer implements c_2 {
	private final FoodRestaurantListingActivity activity;

	private ListingPairConsumer(FoodRestaurantListingActivity activity) {
		this.activity = activity;
	}

	public static c_2 create(FoodRestaurantListingActivity activity) {
		return new ListingPairConsumer(activity);
	}

	@Override
	public void call(Object obj) {
		// The argument must be an l instance or the cast throws.
		FoodRestaurantListingActivity.consumeListingPair(this.activity, (l) obj);
	}
}
