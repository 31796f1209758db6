/*
 * Forwards each emitted Boolean, with the listing activity captured at creation, to
 * onListingToggle.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class ListingToggleHandler implements Action1 {
	private final FoodRestaurantListingActivity activity;

	private ListingToggleHandler(FoodRestaurantListingActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(FoodRestaurantListingActivity activity) {
		return new ListingToggleHandler(activity);
	}

	@Override
	public void call(Object obj) {
		// The Boolean wrapper is passed as is, so a null value is not turned into false here.
		FoodRestaurantListingActivity.onListingToggle(this.activity, (Boolean) obj);
	}
}
