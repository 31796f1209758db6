/*
 * Forwards each emission, with the listing activity fixed at creation, to consumeListingVoid.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class ListingVoidConsumer implements Action1 {
	private final FoodRestaurantListingActivity activity;

	private ListingVoidConsumer(FoodRestaurantListingActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(FoodRestaurantListingActivity activity) {
		return new ListingVoidConsumer(activity);
	}

	@Override
	public void call(Object obj) {
		// The Void cast lets only null through; any real object throws ClassCastException.
		FoodRestaurantListingActivity.consumeListingVoid(this.activity, (Void) obj);
	}
}
