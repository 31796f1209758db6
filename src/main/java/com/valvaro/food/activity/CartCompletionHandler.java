package com.valvaro.food.activity;

import i.d.c_2;

/**
 * Completion signal for a cart activity; the Void argument carries no data.
 */
final class CartCompletionHandler implements c_2 {
	private final FoodCartActivity activity;

	private CartCompletionHandler(FoodCartActivity activity) {
		this.activity = activity;
	}

	public static c_2 create(FoodCartActivity activity) {
		return new CartCompletionHandler(activity);
	}

	@Override
	public void call(Object obj) {
		// Null is the expected argument.
		FoodCartActivity.onCartCompletion(this.activity, (Void) obj);
	}
}
