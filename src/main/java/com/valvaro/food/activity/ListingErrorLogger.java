package com.valvaro.food.activity;

import i.d.c_2;

/**
 * Stateless singleton forwarding any Throwable to logError2.
 */
final class ListingErrorLogger implements c_2 {
	private static final ListingErrorLogger instance = new ListingErrorLogger();

	private ListingErrorLogger() {
	}

	public static c_2 getInstance() {
		return instance;
	}

	@Override
	public void call(Object obj) {
		FoodRestaurantListingActivity.logError2((Throwable) obj);
	}
}
