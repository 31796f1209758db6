/*
 * Reuses one field-free instance for every subscriber and forwards each Throwable it gets to the
 * static reportListingError.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class ListingErrorReporter implements Action1 {
	private static final ListingErrorReporter instance = new ListingErrorReporter();

	private ListingErrorReporter() {
	}

	public static Action1 getInstance() {
		return instance;
	}

	@Override
	public void call(Object obj) {
		FoodRestaurantListingActivity.reportListingError((Throwable) obj);
	}
}
