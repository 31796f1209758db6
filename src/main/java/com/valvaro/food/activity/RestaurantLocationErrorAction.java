/*
 * Rx error callback bound to one FoodRestaurantListingActivity through create. Every Throwable it
 * receives is cast and forwarded to onLocationError, with no location attached.
 */
package com.valvaro.food.activity;

final class RestaurantLocationErrorAction implements rx.functions.Action1
{
	private final FoodRestaurantListingActivity activity;

	private RestaurantLocationErrorAction(final FoodRestaurantListingActivity activity)
	{
		super();
		this.activity = activity;
	}

	public static rx.functions.Action1 create(final FoodRestaurantListingActivity activity)
	{
		return new RestaurantLocationErrorAction(activity);
	}

	@Override
	public void call(final Object p)
	{
		activity.onLocationError((Throwable) p);
	}
}
