/*
 * Single shared instance, holding no activity, that passes each received Throwable to the static
 * onListingThrowable.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class ListingThrowableHandler implements Action1 {
	private static final ListingThrowableHandler instance = new ListingThrowableHandler();

	private ListingThrowableHandler() {
	}

	public static Action1 getInstance() {
		return instance;
	}

	@Override
	public void call(Object obj) {
		FoodRestaurantListingActivity.onListingThrowable((Throwable) obj);
	}
}
