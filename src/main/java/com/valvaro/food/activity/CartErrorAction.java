package com.valvaro.food.activity;

/**
 * Forwards each emitted Throwable to FoodCartActivity.logCartError.
 */
final class CartErrorAction implements i.d.c_2
{
	private final FoodCartActivity activity;

	private CartErrorAction(final FoodCartActivity activity)
	{
		super();
		this.activity = activity;
	}

	public static i.d.c_2 create(final FoodCartActivity activity)
	{
		return new CartErrorAction(activity);
	}

	@Override
	public void call(final Object p)
	{
		activity.logCartError((Throwable) p);
	}
}
