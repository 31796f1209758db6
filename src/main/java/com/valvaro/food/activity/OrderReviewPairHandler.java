/*
 * Forwards each emitted Pair, with the FoodRestaurantOrderReviewActivity stored at creation, to
 * the static handleOrderReviewPair.
 */
package com.valvaro.food.activity;

import android.support.v4.util.Pair;
import rx.functions.Action1;

final class OrderReviewPairHandler implements Action1 {
	private final FoodRestaurantOrderReviewActivity activity;

	private OrderReviewPairHandler(FoodRestaurantOrderReviewActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(FoodRestaurantOrderReviewActivity activity) {
		return new OrderReviewPairHandler(activity);
	}

	@Override
	public void call(Object obj) {
		// The raw Pair cast checks only the container; its elements are not type-checked here.
		FoodRestaurantOrderReviewActivity.handleOrderReviewPair(this.activity, (Pair) obj);
	}
}
