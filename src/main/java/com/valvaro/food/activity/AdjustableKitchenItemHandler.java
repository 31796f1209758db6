/*
 * Receives AdjustableKitchenTypeItem values from an RxJava stream and hands each one, with the
 * captured listing activity, to onAdjustableKitchenItem.
 */
package com.valvaro.food.activity;

import com.valvaro.food.data.FoodRestaurantListingData;
import rx.functions.Action1;

final class AdjustableKitchenItemHandler implements Action1 {
	private final FoodRestaurantListingActivity activity;

	private AdjustableKitchenItemHandler(FoodRestaurantListingActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(FoodRestaurantListingActivity activity) {
		return new AdjustableKitchenItemHandler(activity);
	}

	@Override
	public void call(Object obj) {
		// Casting to AdjustableKitchenTypeItem throws ClassCastException for other types; a null
		// item passes the cast.
		FoodRestaurantListingActivity.onAdjustableKitchenItem(this.activity,
				(FoodRestaurantListingData.AdjustableKitchenTypeItem) obj);
	}
}
