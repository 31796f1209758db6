/*
 * Rx callback that pairs listing results with a UserLocation fixed at creation. Each emitted
 * FoodRestaurantListingData reaches onListingData together with that location, which is the one
 * captured when the action was built, not whatever is current when data arrives.
 */
package com.valvaro.food.activity;

import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.valvaro.food.data.FoodRestaurantListingData;

final class RestaurantListingDataAction implements rx.functions.Action1
{
	private final FoodRestaurantListingActivity activity;

	private final UserLocation location;

	private RestaurantListingDataAction(final FoodRestaurantListingActivity activity, final UserLocation location)
	{
		super();
		this.activity = activity;
		this.location = location;
	}

	public static rx.functions.Action1 create(final FoodRestaurantListingActivity activity, final UserLocation location)
	{
		return new RestaurantListingDataAction(activity, location);
	}

	@Override
	public void call(final Object p)
	{
		activity.onListingData(location, (FoodRestaurantListingData) p);
	}
}
