/*
 * Passes each emitted Boolean, with the listing activity stored at creation, to
 * consumeListingBoolean.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class ListingBooleanConsumer implements Action1 {
	private final FoodRestaurantListingActivity activity;

	private ListingBooleanConsumer(FoodRestaurantListingActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(FoodRestaurantListingActivity activity) {
		return new ListingBooleanConsumer(activity);
	}

	@Override
	public void call(Object obj) {
		// The cast keeps the Boolean wrapper, so null is passed on, not turned into false.
		FoodRestaurantListingActivity.consumeListingBoolean(this.activity, (Boolean) obj);
	}
}
