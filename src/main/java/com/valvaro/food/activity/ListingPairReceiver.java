package com.valvaro.food.activity;

import android.support.v4.k.l;
import i.d.c_2;

/**
 * Forwards a pair value to receiveListingPair for the captured activity.
 */
final class ListingPairReceiver implements c_2 {
	private final FoodRestaurantListingActivity activity;

	private ListingPairReceiver(FoodRestaurantListingActivity activity) {
		this.activity = activity;
	}

	public static c_2 create(FoodRestaurantListingActivity activity) {
		return new ListingPairReceiver(activity);
	}

	@Override
	public void call(Object obj) {
		// The argument must be an l instance or the cast throws.
		FoodRestaurantListingActivity.receiveListingPair(this.activity, (l) obj);
	}
}
