/*
 * Single shared handler with no fields that passes each emitted Throwable to the static
 * onFilterError; no activity is captured.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class FilterErrorHandler implements Action1 {
	private static final FilterErrorHandler instance = new FilterErrorHandler();

	private FilterErrorHandler() {
	}

	public static Action1 getInstance() {
		return instance;
	}

	@Override
	public void call(Object obj) {
		FoodRestaurantListingActivity.onFilterError((Throwable) obj);
	}
}
