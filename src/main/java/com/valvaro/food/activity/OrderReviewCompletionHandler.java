/*
 * Calls onOrderReviewCompletion with the order review activity captured at creation whenever its
 * stream emits; it targets FoodRestaurantOrderReviewActivity, not the listing activity.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class OrderReviewCompletionHandler implements Action1 {
	private final FoodRestaurantOrderReviewActivity activity;

	private OrderReviewCompletionHandler(FoodRestaurantOrderReviewActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(FoodRestaurantOrderReviewActivity activity) {
		return new OrderReviewCompletionHandler(activity);
	}

	@Override
	public void call(Object obj) {
		// Only null passes a cast to Void.
		FoodRestaurantOrderReviewActivity.onOrderReviewCompletion(this.activity, (Void) obj);
	}
}
