package com.valvaro.food.activity;

import i.d.c_2;

/**
 * Stateless singleton forwarding any Throwable to the listing handler.
 */
final class ListingThrowableHandler implements c_2 {
	private static final ListingThrowableHandler instance = new ListingThrowableHandler();

	private ListingThrowableHandler() {
	}

	public static c_2 getInstance() {
		return instance;
	}

	@Override
	public void call(Object obj) {
		FoodRestaurantListingActivity.onListingThrowable((Throwable) obj);
	}
}
