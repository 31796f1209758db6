package com.valvaro.food.activity;

import i.d.c_2;

/**
 * Stateless singleton that forwards any Throwable to the listing activity's error reporter.
 */
final class ListingErrorReporter implements c_2 {
	private static final ListingErrorReporter instance = new ListingErrorReporter();

	private ListingErrorReporter() {
	}

	public static c_2 getInstance() {
		return instance;
	}

	@Override
	public void call(Object obj) {
		FoodRestaurantListingActivity.reportListingError((Throwable) obj);
	}
}
