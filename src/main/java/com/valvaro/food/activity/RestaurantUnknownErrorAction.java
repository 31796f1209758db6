package com.valvaro.food.activity;

/**
 * A single shared instance forwards each error to the static
 * FoodRestaurantListingActivity.onUnknownError.
 */
final class RestaurantUnknownErrorAction implements i.d.c_2
{
	private static final RestaurantUnknownErrorAction instance = new RestaurantUnknownErrorAction();

	private RestaurantUnknownErrorAction()
	{

	}

	public static i.d.c_2 getInstance()
	{
		return instance;
	}

	@Override
	public void call(final Object p)
	{
		FoodRestaurantListingActivity.onUnknownError((Throwable) p);
	}
}
