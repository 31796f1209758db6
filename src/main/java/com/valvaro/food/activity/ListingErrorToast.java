package com.valvaro.food.activity;

import i.d.c_2;

/**
 * Stateless singleton forwarding any Throwable to logError4.
 */
final class ListingErrorToast implements c_2 {
	private static final ListingErrorToast instance = new ListingErrorToast();

	private ListingErrorToast() {
	}

	public static c_2 getInstance() {
		return instance;
	}

	@Override
	public void call(Object obj) {
		FoodRestaurantListingActivity.logError4((Throwable) obj);
	}
}
