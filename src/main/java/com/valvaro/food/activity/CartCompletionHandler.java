/*
 * Calls FoodCartActivity.onCartCompletion, with the cart activity captured at creation, each time
 * its stream emits.
 */
package com.valvaro.food.activity;

import rx.functions.Action1;

final class CartCompletionHandler implements Action1 {
	private final FoodCartActivity activity;

	private CartCompletionHandler(FoodCartActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(FoodCartActivity activity) {
		return new CartCompletionHandler(activity);
	}

	@Override
	public void call(Object obj) {
		// Void has no instances, so the only value that passes this cast is null.
		FoodCartActivity.onCartCompletion(this.activity, (Void) obj);
	}
}
