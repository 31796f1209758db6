/*
 * Calls onListingCompletion with the listing activity captured at creation each time its stream
 * emits.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class ListingCompletionHandler implements Action1 {
	private final FoodRestaurantListingActivity activity;

	private ListingCompletionHandler(FoodRestaurantListingActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(FoodRestaurantListingActivity activity) {
		return new ListingCompletionHandler(activity);
	}

	@Override
	public void call(Object obj) {
		// Only null can pass a cast to Void, which has no instances.
		FoodRestaurantListingActivity.onListingCompletion(this.activity, (Void) obj);
	}
}
