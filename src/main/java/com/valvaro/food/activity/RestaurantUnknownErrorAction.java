/*
 * Stateless Rx error callback, shared as a single instance through getInstance because it captures
 * nothing. Each Throwable is forwarded to the static FoodRestaurantListingActivity.onUnknownError.
 */
package com.valvaro.food.activity;

final class RestaurantUnknownErrorAction implements rx.functions.Action1
{
	private static final RestaurantUnknownErrorAction instance = new RestaurantUnknownErrorAction();

	private RestaurantUnknownErrorAction()
	{

	}

	public static rx.functions.Action1 getInstance()
	{
		return instance;
	}

	@Override
	public void call(final Object p)
	{
		FoodRestaurantListingActivity.onUnknownError((Throwable) p);
	}
}
