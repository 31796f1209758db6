/*
 * Instance with no fields, created once, that forwards every received Throwable to the static
 * logError7; no activity is held.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class ListingErrorHandler implements Action1 {
	private static final ListingErrorHandler instance = new ListingErrorHandler();

	private ListingErrorHandler() {
	}

	public static Action1 getInstance() {
		return instance;
	}

	@Override
	public void call(Object obj) {
		FoodRestaurantListingActivity.logError7((Throwable) obj);
	}
}
