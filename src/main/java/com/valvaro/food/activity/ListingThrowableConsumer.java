/*
 * Forwards each emitted Throwable, with the listing activity stored at creation, to
 * consumeListingThrowable.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class ListingThrowableConsumer implements Action1 {
	private final FoodRestaurantListingActivity activity;

	private ListingThrowableConsumer(FoodRestaurantListingActivity activity) {
		this.activity = activity;
	}

	/**
	 * Makes a new handler per call, each tied to the activity passed in.
	 */
	public static Action1 create(FoodRestaurantListingActivity activity) {
		return new ListingThrowableConsumer(activity);
	}

	@Override
	public void call(Object obj) {
		FoodRestaurantListingActivity.consumeListingThrowable(this.activity, (Throwable) obj);
	}
}
