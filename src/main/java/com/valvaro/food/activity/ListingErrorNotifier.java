/*
 * Handler with no fields whose single eagerly built instance forwards each received Throwable to
 * the static logError5, capturing no activity.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class ListingErrorNotifier implements Action1 {
	private static final ListingErrorNotifier instance = new ListingErrorNotifier();

	private ListingErrorNotifier() {
	}

	public static Action1 getInstance() {
		return instance;
	}

	@Override
	public void call(Object obj) {
		FoodRestaurantListingActivity.logError5((Throwable) obj);
	}
}
