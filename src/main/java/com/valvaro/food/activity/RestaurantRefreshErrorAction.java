/*
 * Stateless Rx error callback, shared as a single instance through getInstance because it captures
 * nothing. Each Throwable is forwarded to the static FoodRestaurantListingActivity.onRefreshError.
 */
package com.valvaro.food.activity;

final class RestaurantRefreshErrorAction implements rx.functions.Action1
{
	private static final RestaurantRefreshErrorAction instance = new RestaurantRefreshErrorAction();

	private RestaurantRefreshErrorAction()
	{

	}

	public static rx.functions.Action1 getInstance()
	{
		return instance;
	}

	@Override
	public void call(final Object p)
	{
		FoodRestaurantListingActivity.onRefreshError((Throwable) p);
	}
}
