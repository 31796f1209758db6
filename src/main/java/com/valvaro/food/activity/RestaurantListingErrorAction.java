/*
 * Stateless Rx error callback, shared as a single instance through getInstance because it captures
 * nothing. Each Throwable is forwarded to the static FoodRestaurantListingActivity.onListingError.
 */
package com.valvaro.food.activity;

final class RestaurantListingErrorAction implements rx.functions.Action1
{
	private static final RestaurantListingErrorAction instance = new RestaurantListingErrorAction();

	private RestaurantListingErrorAction()
	{

	}

	public static rx.functions.Action1 getInstance()
	{
		return instance;
	}

	@Override
	public void call(final Object p)
	{
		FoodRestaurantListingActivity.onListingError((Throwable) p);
	}
}
