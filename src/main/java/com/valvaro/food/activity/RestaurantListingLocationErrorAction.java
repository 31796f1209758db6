/*
 * Rx error callback bound to one activity and one UserLocation, both fixed at creation. Each
 * Throwable is reported through onListingLocationError together with that location, so the handler
 * sees the location that was in effect when the action was built.
 */
package com.valvaro.food.activity;

import com.zalreto.utilities.volley.userprofile.UserLocation;

final class RestaurantListingLocationErrorAction implements rx.functions.Action1
{
	private final FoodRestaurantListingActivity activity;

	private final UserLocation location;

	private RestaurantListingLocationErrorAction(final FoodRestaurantListingActivity activity, final UserLocation location)
	{
		super();
		this.activity = activity;
		this.location = location;
	}

	public static rx.functions.Action1 create(final FoodRestaurantListingActivity activity, final UserLocation location)
	{
		return new RestaurantListingLocationErrorAction(activity, location);
	}

	@Override
	public void call(final Object p)
	{
		activity.onListingLocationError(location, (Throwable) p);
	}
}
