package com.valvaro.food.activity;

import i.d.c_2;

/**
 * Stateless singleton forwarding any Throwable to logError5.
 */
final class ListingErrorNotifier implements c_2 {
	private static final ListingErrorNotifier instance = new ListingErrorNotifier();

	private ListingErrorNotifier() {
	}

	public static c_2 getInstance() {
		return instance;
	}

	@Override
	public void call(Object obj) {
		FoodRestaurantListingActivity.logError5((Throwable) obj);
	}
}
