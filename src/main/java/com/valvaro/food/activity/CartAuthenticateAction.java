/*
 * Rx callback bound to one FoodCartActivity through create. Each emitted item is cast to
 * FoodUserAuthenticateResponse and handed to onAuthenticated, so an item of any other type throws
 * ClassCastException.
 */
package com.valvaro.food.activity;

import com.valvaro.food.data.FoodUserAuthenticateResponse;

final class CartAuthenticateAction implements rx.functions.Action1
{
	private final FoodCartActivity activity;

	private CartAuthenticateAction(final FoodCartActivity activity)
	{
		super();
		this.activity = activity;
	}

	public static rx.functions.Action1 create(final FoodCartActivity activity)
	{
		return new CartAuthenticateAction(activity);
	}

	@Override
	public void call(final Object p)
	{
		activity.onAuthenticated((FoodUserAuthenticateResponse) p);
	}
}
