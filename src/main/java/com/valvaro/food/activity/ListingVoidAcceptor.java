/*
 * Calls acceptListingVoid with the listing activity stored at creation whenever its stream emits.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class ListingVoidAcceptor implements Action1 {
	private final FoodRestaurantListingActivity activity;

	private ListingVoidAcceptor(FoodRestaurantListingActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(FoodRestaurantListingActivity activity) {
		return new ListingVoidAcceptor(activity);
	}

	@Override
	public void call(Object obj) {
		// Void has no instances, so only null passes this cast.
		FoodRestaurantListingActivity.acceptListingVoid(this.activity, (Void) obj);
	}
}
