/*
 * Receives ResizableKitchenItem values and hands each, with the listing activity captured at
 * creation, to onResizableKitchenItem.
 */
package com.valvaro.food.activity;

import com.valvaro.food.data.FoodRestaurantListingData;
import rx.functions.Action1;

final class ResizableKitchenItemHandler implements Action1 {
	private final FoodRestaurantListingActivity activity;

	private ResizableKitchenItemHandler(FoodRestaurantListingActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(FoodRestaurantListingActivity activity) {
		return new ResizableKitchenItemHandler(activity);
	}

	@Override
	public void call(Object obj) {
		// The cast targets ResizableKitchenItem nested inside ResizableKitchenItemType, so the
		// stream must emit that inner type or ClassCastException follows.
		FoodRestaurantListingActivity.onResizableKitchenItem(this.activity,
				(FoodRestaurantListingData.ResizableKitchenItemType.ResizableKitchenItem) obj);
	}
}
