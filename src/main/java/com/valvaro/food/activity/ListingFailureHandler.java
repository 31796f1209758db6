package com.valvaro.food.activity;

import i.d.c_2;

/**
 * Stateless singleton forwarding any Throwable to logError6.
 */
final class ListingFailureHandler implements c_2 {
	private static final ListingFailureHandler instance = new ListingFailureHandler();

	private ListingFailureHandler() {
	}

	public static c_2 getInstance() {
		return instance;
	}

	@Override
	public void call(Object obj) {
		FoodRestaurantListingActivity.logError6((Throwable) obj);
	}
}
