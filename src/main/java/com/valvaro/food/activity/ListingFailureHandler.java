/*
 * Field-free handler shared through getInstance; every Throwable it receives goes to the static
 * logError6, and a non-Throwable fails the cast.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class ListingFailureHandler implements Action1 {
	private static final ListingFailureHandler instance = new ListingFailureHandler();

	private ListingFailureHandler() {
	}

	public static Action1 getInstance() {
		return instance;
	}

	@Override
	public void call(Object obj) {
		FoodRestaurantListingActivity.logError6((Throwable) obj);
	}
}
