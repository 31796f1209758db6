/*
 * Rx error callback bound to one FoodRestaurantListingActivity through create. Each Throwable it
 * receives is cast and forwarded to the activity's onFailure.
 */
package com.valvaro.food.activity;

final class RestaurantFailureAction implements rx.functions.Action1
{
	private final FoodRestaurantListingActivity activity;

	private RestaurantFailureAction(final FoodRestaurantListingActivity activity)
	{
		super();
		this.activity = activity;
	}

	public static rx.functions.Action1 create(final FoodRestaurantListingActivity activity)
	{
		return new RestaurantFailureAction(activity);
	}

	@Override
	public void call(final Object p)
	{
		activity.onFailure((Throwable) p);
	}
}
