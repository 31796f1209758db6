/*
 * Forwards each Boolean its stream emits, plus the listing activity fixed at creation, to
 * handleListingBoolean.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class ListingBooleanHandler implements Action1 {
	private final FoodRestaurantListingActivity activity;

	private ListingBooleanHandler(FoodRestaurantListingActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(FoodRestaurantListingActivity activity) {
		return new ListingBooleanHandler(activity);
	}

	@Override
	public void call(Object obj) {
		// Any non-Boolean value fails this cast with ClassCastException.
		FoodRestaurantListingActivity.handleListingBoolean(this.activity, (Boolean) obj);
	}
}
