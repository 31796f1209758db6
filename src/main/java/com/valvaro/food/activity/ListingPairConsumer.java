/*
 * Passes each Pair its stream emits, plus the listing activity stored at creation, to
 * consumeListingPair.
 */
package com.valvaro.food.activity;

import android.support.v4.util.Pair;
import rx.functions.Action1;

final class ListingPairConsumer implements Action1 {
	private final FoodRestaurantListingActivity activity;

	private ListingPairConsumer(FoodRestaurantListingActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(FoodRestaurantListingActivity activity) {
		return new ListingPairConsumer(activity);
	}

	@Override
	public void call(Object obj) {
		// Element types inside the raw Pair go unchecked by this cast.
		FoodRestaurantListingActivity.consumeListingPair(this.activity, (Pair) obj);
	}
}
