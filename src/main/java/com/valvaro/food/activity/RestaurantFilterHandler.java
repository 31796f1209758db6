/*
 * Forwards each emitted RestaurantFilterData, together with the listing activity fixed at
 * creation, to onRestaurantFilter.
 */
package com.valvaro.food.activity;

import com.valvaro.food.data.RestaurantFilterData;
import rx.functions.Action1;

final class RestaurantFilterHandler implements Action1 {
	private final FoodRestaurantListingActivity activity;

	private RestaurantFilterHandler(FoodRestaurantListingActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(FoodRestaurantListingActivity activity) {
		return new RestaurantFilterHandler(activity);
	}

	@Override
	public void call(Object obj) {
		// Any value that is not RestaurantFilterData fails this cast; null passes through.
		FoodRestaurantListingActivity.onRestaurantFilter(this.activity, (RestaurantFilterData) obj);
	}
}
