package com.valvaro.food.activity;

import android.support.v4.k.l;
import i.d.c_2;

/**
 * Forwards a pair value to subscribeListingPair for the captured activity.
 */
final class ListingPairSubscriber implements c_2 {
	private final FoodRestaurantListingActivity activity;

	private ListingPairSubscriber(FoodRestaurantListingActivity activity) {
		this.activity = activity;
	}

	public static c_2 create(FoodRestaurantListingActivity activity) {
		return new ListingPairSubscriber(activity);
	}

	@Override
	public void call(Object obj) {
		// The argument must be an l instance or the cast throws.
		FoodRestaurantListingActivity.subscribeListingPair(this.activity, (l) obj);
	}
}
