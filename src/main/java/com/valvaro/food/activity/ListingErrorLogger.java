/*
 * Shared instance without fields, returned by every getInstance call, that passes each Throwable
 * to the static logError2.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class ListingErrorLogger implements Action1 {
	private static final ListingErrorLogger instance = new ListingErrorLogger();

	private ListingErrorLogger() {
	}

	public static Action1 getInstance() {
		return instance;
	}

	@Override
	public void call(Object obj) {
		FoodRestaurantListingActivity.logError2((Throwable) obj);
	}
}
