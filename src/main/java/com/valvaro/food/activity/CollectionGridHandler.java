/*
 * Hands each emitted CollectionGrid to the activity's instance method onCollectionGridLoaded,
 * along with a boolean fixed when the handler was created.
 */
package com.valvaro.food.activity;

import com.valvaro.food.data.FoodRestaurantListingData;
import rx.functions.Action1;

final class CollectionGridHandler implements Action1 {
	private final FoodRestaurantListingActivity activity;
	/**
	 * Set once in create and passed unchanged on every call.
	 */
	private final boolean flag;

	private CollectionGridHandler(FoodRestaurantListingActivity activity, boolean flag) {
		this.activity = activity;
		this.flag = flag;
	}

	public static Action1 create(FoodRestaurantListingActivity instance, boolean flag) {
		return new CollectionGridHandler(instance, flag);
	}

	@Override
	public void call(Object obj) {
		this.activity.onCollectionGridLoaded(this.flag,
				(FoodRestaurantListingData.CollectionGrid) obj);
	}
}
