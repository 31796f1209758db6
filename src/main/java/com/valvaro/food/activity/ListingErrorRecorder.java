package com.valvaro.food.activity;

import i.d.c_2;

/**
 * Stateless singleton forwarding any Throwable to recordListingError.
 */
final class ListingErrorRecorder implements c_2 {
	private static final ListingErrorRecorder instance = new ListingErrorRecorder();

	private ListingErrorRecorder() {
	}

	public static c_2 getInstance() {
		return instance;
	}

	@Override
	public void call(Object obj) {
		FoodRestaurantListingActivity.recordListingError((Throwable) obj);
	}
}
