package com.valvaro.food.activity;

import i.d.c_2;

/**
 * Completion callback for the captured activity; the argument is only a Void signal.
 */
final class ListingCompletionHandler implements c_2 {
	private final FoodRestaurantListingActivity activity;

	private ListingCompletionHandler(FoodRestaurantListingActivity activity) {
		this.activity = activity;
	}

	public static c_2 create(FoodRestaurantListingActivity activity) {
		return new ListingCompletionHandler(activity);
	}

	@Override
	public void call(Object obj) {
		// Null is expected here, since Void carries no value.
		FoodRestaurantListingActivity.onListingCompletion(this.activity, (Void) obj);
	}
}
