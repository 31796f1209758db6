/*
 * Rx callback holding an activity and a UserLocation fixed at creation. Each emitted UserLocation
 * reaches onLocationUpdated as the second argument, with the captured location as the first, so
 * the activity receives both.
 */
package com.valvaro.food.activity;

import com.zalreto.utilities.volley.userprofile.UserLocation;

final class RestaurantLocationUpdateAction implements rx.functions.Action1
{
	private final FoodRestaurantListingActivity activity;

	private final UserLocation location;

	private RestaurantLocationUpdateAction(final FoodRestaurantListingActivity activity, final UserLocation location)
	{
		super();
		this.activity = activity;
		this.location = location;
	}

	public static rx.functions.Action1 create(final FoodRestaurantListingActivity activity, final UserLocation location)
	{
		return new RestaurantLocationUpdateAction(activity, location);
	}

	@Override
	public void call(final Object p)
	{
		activity.onLocationUpdated(location, (UserLocation) p);
	}
}
