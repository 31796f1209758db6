/*
 * One shared instance with no state; each Throwable it receives goes to the static logError3, with
 * no activity involved.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class ListingErrorDialog implements Action1 {
	private static final ListingErrorDialog instance = new ListingErrorDialog();

	private ListingErrorDialog() {
	}

	public static Action1 getInstance() {
		return instance;
	}

	@Override
	public void call(Object obj) {
		FoodRestaurantListingActivity.logError3((Throwable) obj);
	}
}
