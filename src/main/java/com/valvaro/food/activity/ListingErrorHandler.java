package com.valvaro.food.activity;

import i.d.c_2;

/**
 * Stateless singleton forwarding any Throwable to logError7.
 */
final class ListingErrorHandler implements c_2 {
	private static final ListingErrorHandler instance = new ListingErrorHandler();

	private ListingErrorHandler() {
	}

	public static c_2 getInstance() {
		return instance;
	}

	@Override
	public void call(Object obj) {
		FoodRestaurantListingActivity.logError7((Throwable) obj);
	}
}
