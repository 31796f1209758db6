package com.valvaro.food.activity;

import i.d.c_2;

/**
 * Stateless singleton forwarding a Throwable to the listing IO error handler.
 */
final class ListingIoErrorHandler implements c_2 {
	private static final ListingIoErrorHandler instance = new ListingIoErrorHandler();

	private ListingIoErrorHandler() {
	}

	public static c_2 getInstance() {
		return instance;
	}

	@Override
	public void call(Object obj) {
		FoodRestaurantListingActivity.onListingIoError((Throwable) obj);
	}
}
