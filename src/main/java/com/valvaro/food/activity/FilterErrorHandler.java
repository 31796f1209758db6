package com.valvaro.food.activity;

import i.d.c_2;

/**
 * Stateless singleton that forwards filter errors to the activity's static handler.
 */
final class FilterErrorHandler implements c_2 {
	private static final FilterErrorHandler instance = new FilterErrorHandler();

	private FilterErrorHandler() {
	}

	public static c_2 getInstance() {
		return instance;
	}

	@Override
	public void call(Object obj) {
		FoodRestaurantListingActivity.onFilterError((Throwable) obj);
	}
}
