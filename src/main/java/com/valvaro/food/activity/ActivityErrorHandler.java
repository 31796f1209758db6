/*
 * Forwards each Throwable it receives, with the listing activity fixed at creation, to
 * handleActivityError.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class ActivityErrorHandler implements Action1 {
	private final FoodRestaurantListingActivity activity;

	private ActivityErrorHandler(FoodRestaurantListingActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(FoodRestaurantListingActivity activity) {
		return new ActivityErrorHandler(activity);
	}

	@Override
	public void call(Object obj) {
		// A non-Throwable value fails this cast with ClassCastException.
		FoodRestaurantListingActivity.handleActivityError(this.activity, (Throwable) obj);
	}
}
