/*
 * Each emission triggers onListingVoidCompletion with the listing activity captured at creation;
 * the emitted value carries no data.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class ListingVoidCompletionHandler implements Action1 {
	private final FoodRestaurantListingActivity activity;

	private ListingVoidCompletionHandler(FoodRestaurantListingActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(FoodRestaurantListingActivity activity) {
		return new ListingVoidCompletionHandler(activity);
	}

	@Override
	public void call(Object obj) {
		// Only null survives a cast to Void.
		FoodRestaurantListingActivity.onListingVoidCompletion(this.activity, (Void) obj);
	}
}
