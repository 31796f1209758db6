/*
 * Rx error callback bound to one FoodCartActivity through create. Each Throwable it receives is
 * cast and passed on to the activity's logCartError.
 */
package com.valvaro.food.activity;

final class CartErrorAction implements rx.functions.Action1
{
	private final FoodCartActivity activity;

	private CartErrorAction(final FoodCartActivity activity)
	{
		super();
		this.activity = activity;
	}

	public static rx.functions.Action1 create(final FoodCartActivity activity)
	{
		return new CartErrorAction(activity);
	}

	@Override
	public void call(final Object p)
	{
		activity.logCartError((Throwable) p);
	}
}
