package com.valvaro.food.activity;

import i.d.c_2;

/**
 * Stateless singleton forwarding any Throwable to logError3.
 */
final class ListingErrorDialog implements c_2 {
	private static final ListingErrorDialog instance = new ListingErrorDialog();

	private ListingErrorDialog() {
	}

	public static c_2 getInstance() {
		return instance;
	}

	@Override
	public void call(Object obj) {
		FoodRestaurantListingActivity.logError3((Throwable) obj);
	}
}
