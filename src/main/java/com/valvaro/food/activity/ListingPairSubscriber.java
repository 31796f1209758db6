/*
 * Forwards each emitted Pair, along with the listing activity stored at creation, to the static
 * subscribeListingPair.
 */
package com.valvaro.food.activity;

import android.support.v4.util.Pair;
import rx.functions.Action1;

final class ListingPairSubscriber implements Action1 {
	private final FoodRestaurantListingActivity activity;

	private ListingPairSubscriber(FoodRestaurantListingActivity activity) {
		this.activity = activity;
	}

	/**
	 * Builds a new handler on every call; nothing is cached.
	 */
	public static Action1 create(FoodRestaurantListingActivity activity) {
		return new ListingPairSubscriber(activity);
	}

	@Override
	public void call(Object obj) {
		FoodRestaurantListingActivity.subscribeListingPair(this.activity, (Pair) obj);
	}
}
