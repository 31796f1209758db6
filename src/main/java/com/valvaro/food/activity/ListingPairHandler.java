/*
 * Sends each Pair it receives, with the listing activity captured when created, to
 * handleListingPair.
 */
package com.valvaro.food.activity;

import android.support.v4.util.Pair;
import rx.functions.Action1;

final class ListingPairHandler implements Action1 {
	private final FoodRestaurantListingActivity activity;

	private ListingPairHandler(FoodRestaurantListingActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(FoodRestaurantListingActivity activity) {
		return new ListingPairHandler(activity);
	}

	@Override
	public void call(Object obj) {
		// The activity is passed explicitly because the target is static, not an instance method.
		FoodRestaurantListingActivity.handleListingPair(this.activity, (Pair) obj);
	}
}
