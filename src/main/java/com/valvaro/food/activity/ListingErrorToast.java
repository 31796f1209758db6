/*
 * Single instance with no fields that hands each emitted Throwable to the static logError4, with
 * no activity reference.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class ListingErrorToast implements Action1 {
	private static final ListingErrorToast instance = new ListingErrorToast();

	private ListingErrorToast() {
	}

	public static Action1 getInstance() {
		return instance;
	}

	@Override
	public void call(Object obj) {
		FoodRestaurantListingActivity.logError4((Throwable) obj);
	}
}
