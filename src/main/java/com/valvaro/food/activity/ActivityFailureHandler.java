/*
 * Forwards each emitted Throwable, with the listing activity stored at creation, to
 * handleActivityFailure.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class ActivityFailureHandler implements Action1 {
	private final FoodRestaurantListingActivity activity;

	private ActivityFailureHandler(FoodRestaurantListingActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(FoodRestaurantListingActivity activity) {
		return new ActivityFailureHandler(activity);
	}

	@Override
	public void call(Object obj) {
		// The static target receives the stored activity explicitly as its first argument.
		FoodRestaurantListingActivity.handleActivityFailure(this.activity, (Throwable) obj);
	}
}
