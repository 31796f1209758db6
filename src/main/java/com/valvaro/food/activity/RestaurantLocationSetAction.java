/*
 * Rx callback bound to one FoodRestaurantListingActivity through create. Each item is cast to
 * UserLocation and passed to onLocationSet; a null item passes the cast and reaches the activity
 * as null.
 */
package com.valvaro.food.activity;

import com.zalreto.utilities.volley.userprofile.UserLocation;

final class RestaurantLocationSetAction implements rx.functions.Action1
{
	private final FoodRestaurantListingActivity activity;

	private RestaurantLocationSetAction(final FoodRestaurantListingActivity activity)
	{
		super();
		this.activity = activity;
	}

	public static rx.functions.Action1 create(final FoodRestaurantListingActivity activity)
	{
		return new RestaurantLocationSetAction(activity);
	}

	@Override
	public void call(final Object p)
	{
		activity.onLocationSet((UserLocation) p);
	}
}
