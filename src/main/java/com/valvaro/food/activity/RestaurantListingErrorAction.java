package com.valvaro.food.activity;

/**
 * Stateless, so one shared instance forwards every error to the static
 * FoodRestaurantListingActivity.onListingError.
 */
final class RestaurantListingErrorAction implements i.d.c_2
{
	private static final RestaurantListingErrorAction instance = new RestaurantListingErrorAction();

	private RestaurantListingErrorAction()
	{

	}

	public static i.d.c_2 getInstance()
	{
		return instance;
	}

	@Override
	public void call(final Object p)
	{
		FoodRestaurantListingActivity.onListingError((Throwable) p);
	}
}
