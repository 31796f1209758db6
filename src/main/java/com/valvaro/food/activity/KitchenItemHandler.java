/*
 * Forwards each emitted KitchenTypeItem.Data, with the listing activity captured at creation, to
 * the static onKitchenItem.
 */
package com.valvaro.food.activity;

import com.valvaro.food.data.FoodRestaurantListingData;
import rx.functions.Action1;

final class KitchenItemHandler implements Action1 {
	private final FoodRestaurantListingActivity activity;

	private KitchenItemHandler(FoodRestaurantListingActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(FoodRestaurantListingActivity activity) {
		return new KitchenItemHandler(activity);
	}

	@Override
	public void call(Object obj) {
		// The cast targets the nested Data type, so the stream must emit Data values or
		// ClassCastException follows.
		FoodRestaurantListingActivity.onKitchenItem(this.activity, (FoodRestaurantListingData.KitchenTypeItem.Data) obj);
	}
}
