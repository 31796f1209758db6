package com.valvaro.food.activity;

import i.d.c_2;

/**
 * Stateless singleton forwarding any Throwable to the plain logError handler.
 */
final class ListingFallbackErrorReporter implements c_2 {
	private static final ListingFallbackErrorReporter instance = new ListingFallbackErrorReporter();

	private ListingFallbackErrorReporter() {
	}

	public static c_2 getInstance() {
		return instance;
	}

	@Override
	public void call(Object obj) {
		FoodRestaurantListingActivity.logError((Throwable) obj);
	}
}
