/*
 * Shared instance with no fields that forwards each emitted Throwable to the static logError,
 * holding no activity; other value types fail the cast.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class ListingFallbackErrorReporter implements Action1 {
	private static final ListingFallbackErrorReporter instance = new ListingFallbackErrorReporter();

	private ListingFallbackErrorReporter() {
	}

	public static Action1 getInstance() {
		return instance;
	}

	@Override
	public void call(Object obj) {
		FoodRestaurantListingActivity.logError((Throwable) obj);
	}
}
