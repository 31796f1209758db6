package com.valvaro.food.activity;

import i.d.c_2;

/**
 * Completion signal for the captured activity; the Void argument carries no data.
 */
final class ListingVoidConsumer implements c_2 {
	private final FoodRestaurantListingActivity activity;

	private ListingVoidConsumer(FoodRestaurantListingActivity activity) {
		this.activity = activity;
	}

	public static c_2 create(FoodRestaurantListingActivity activity) {
		return new ListingVoidConsumer(activity);
	}

	@Override
	public void call(Object obj) {
		// Null is the expected argument.
		FoodRestaurantListingActivity.consumeListingVoid(this.activity, (Void) obj);
	}
}
