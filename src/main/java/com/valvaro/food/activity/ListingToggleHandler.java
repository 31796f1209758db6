package com.valvaro.food.activity;

import i.d.c_2;

/**
 * Forwards a Boolean toggle value to the captured activity.
 */
final class ListingToggleHandler implements c_2 {
	private final FoodRestaurantListingActivity activity;

	private ListingToggleHandler(FoodRestaurantListingActivity activity) {
		this.activity = activity;
	}

	public static c_2 create(FoodRestaurantListingActivity activity) {
		return new ListingToggleHandler(activity);
	}

	@Override
	public void call(Object obj) {
		// A null Boolean passes the cast and reaches the handler as null.
		FoodRestaurantListingActivity.onListingToggle(this.activity, (Boolean) obj);
	}
}
