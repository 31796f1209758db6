package com.valvaro.food.activity;

import com.zalreto.utilities.volley.userprofile.UserLocation;

/**
 * Forwards each emitted UserLocation to onLocationSet on the activity captured at creation.
 */
final class RestaurantLocationSetAction implements i.d.c_2
{
	private final FoodRestaurantListingActivity activity;

	private RestaurantLocationSetAction(final FoodRestaurantListingActivity activity)
	{
		super();
		this.activity = activity;
	}

	public static i.d.c_2 create(final FoodRestaurantListingActivity activity)
	{
		return new RestaurantLocationSetAction(activity);
	}

	@Override
	public void call(final Object p)
	{
		activity.onLocationSet((UserLocation) p);
	}
}
