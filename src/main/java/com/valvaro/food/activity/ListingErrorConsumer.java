/*
 * Passes each Throwable it receives, with the listing activity captured at creation, to
 * consumeListingError.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class ListingErrorConsumer implements Action1 {
	private final FoodRestaurantListingActivity activity;

	private ListingErrorConsumer(FoodRestaurantListingActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(FoodRestaurantListingActivity activity) {
		return new ListingErrorConsumer(activity);
	}

	@Override
	public void call(Object obj) {
		// Static target; the captured activity is passed explicitly first.
		FoodRestaurantListingActivity.consumeListingError(this.activity, (Throwable) obj);
	}
}
