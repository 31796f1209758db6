/*
 * Stateless Rx error callback, shared as a single instance through getInstance because it captures
 * nothing. Each Throwable is forwarded to the static FoodRestaurantListingActivity.onReloadError.
 */
package com.valvaro.food.activity;

final class RestaurantReloadErrorAction implements rx.functions.Action1
{
	private static final RestaurantReloadErrorAction instance = new RestaurantReloadErrorAction();

	private RestaurantReloadErrorAction()
	{

	}

	public static rx.functions.Action1 getInstance()
	{
		return instance;
	}

	@Override
	public void call(final Object p)
	{
		FoodRestaurantListingActivity.onReloadError((Throwable) p);
	}
}
