/*
 * One static instance, created when the class loads, sends each emitted Throwable to
 * recordListingError without any activity reference.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class ListingErrorRecorder implements Action1 {
	private static final ListingErrorRecorder instance = new ListingErrorRecorder();

	private ListingErrorRecorder() {
	}

	public static Action1 getInstance() {
		return instance;
	}

	@Override
	public void call(Object obj) {
		FoodRestaurantListingActivity.recordListingError((Throwable) obj);
	}
}
