/*
 * Passes each emitted Pair, with the listing activity fixed at creation, to the static
 * processListingPair.
 */
package com.valvaro.food.activity;

import android.support.v4.util.Pair;
import rx.functions.Action1;

final class ListingPairProcessor implements Action1 {
	private final FoodRestaurantListingActivity activity;

	private ListingPairProcessor(FoodRestaurantListingActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(FoodRestaurantListingActivity activity) {
		return new ListingPairProcessor(activity);
	}

	@Override
	public void call(Object obj) {
		// A value of any other type fails this cast with ClassCastException.
		FoodRestaurantListingActivity.processListingPair(this.activity, (Pair) obj);
	}
}
