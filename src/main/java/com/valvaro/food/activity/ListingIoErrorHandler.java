/*
 * One eagerly created instance, shared via getInstance, passes every Throwable it receives to the
 * static onListingIoError.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class ListingIoErrorHandler implements Action1 {
	private static final ListingIoErrorHandler instance = new ListingIoErrorHandler();

	private ListingIoErrorHandler() {
	}

	public static Action1 getInstance() {
		return instance;
	}

	@Override
	public void call(Object obj) {
		FoodRestaurantListingActivity.onListingIoError((Throwable) obj);
	}
}
