package com.valvaro.food.activity;

import i.d.c_2;

/**
 * Completion signal bound to one order review activity; the Void argument carries no data.
 */
final class OrderReviewCompletionHandler implements c_2 {
	private final FoodRestaurantOrderReviewActivity activity;

	private OrderReviewCompletionHandler(FoodRestaurantOrderReviewActivity activity) {
		this.activity = activity;
	}

	public static c_2 create(FoodRestaurantOrderReviewActivity activity) {
		return new OrderReviewCompletionHandler(activity);
	}

	@Override
	public void call(Object obj) {
		// Null is the expected argument, since Void has no instances.
		FoodRestaurantOrderReviewActivity.onOrderReviewCompletion(this.activity, (Void) obj);
	}
}
