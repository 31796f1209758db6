package com.valvaro.food.activity;

import android.support.v4.k.l;
import i.d.c_2;

/**
 * Forwards a pair value to the captured order review activity.
 */
final class OrderReviewPairHandler implements c_2 {
	private final FoodRestaurantOrderReviewActivity activity;

	private OrderReviewPairHandler(FoodRestaurantOrderReviewActivity activity) {
		this.activity = activity;
	}

	public static c_2 create(FoodRestaurantOrderReviewActivity activity) {
		return new OrderReviewPairHandler(activity);
	}

	@Override
	public void call(Object obj) {
		// The argument must be an l instance or the cast throws.
		FoodRestaurantOrderReviewActivity.handleOrderReviewPair(this.activity, (l) obj);
	}
}
