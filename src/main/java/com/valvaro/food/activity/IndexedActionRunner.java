/*
 * Action0 taking no input that calls runIndexedAction with the listing activity and int index
 * fixed at creation.
 */
package com.valvaro.food.activity;

import rx.functions.Action0;

final class IndexedActionRunner implements Action0 {
	private final FoodRestaurantListingActivity activity;
	/**
	 * Fixed per instance; a different index needs a new runner from create.
	 */
	private final int index;

	private IndexedActionRunner(FoodRestaurantListingActivity activity, int i) {
		this.activity = activity;
		this.index = i;
	}

	public static Action0 create(FoodRestaurantListingActivity activity, int i) {
		return new IndexedActionRunner(activity, i);
	}

	@Override
	public void call() {
		FoodRestaurantListingActivity.runIndexedAction(this.activity, this.index);
	}
}
