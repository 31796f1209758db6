package com.valvaro.food.activity;

import i.d.c_2;

/**
 * Completion signal for the captured activity; the Void argument carries no data.
 */
final class ListingVoidAcceptor implements c_2 {
	private final FoodRestaurantListingActivity activity;

	private ListingVoidAcceptor(FoodRestaurantListingActivity activity) {
		this.activity = activity;
	}

	public static c_2 create(FoodRestaurantListingActivity activity) {
		return new ListingVoidAcceptor(activity);
	}

	@Override
	public void call(Object obj) {
		// Null is the expected argument.
		FoodRestaurantListingActivity.acceptListingVoid(this.activity, (Void) obj);
	}
}
