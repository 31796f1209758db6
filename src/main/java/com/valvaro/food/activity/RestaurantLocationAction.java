/*
 * Rx callback holding an activity and a UserLocation fixed at creation. Each emission is cast to
 * Void, so only null is accepted, and then triggers onLocationSaved with the captured location
 * rather than any emitted value.
 */
package com.valvaro.food.activity;

import com.zalreto.utilities.volley.userprofile.UserLocation;

final class RestaurantLocationAction implements rx.functions.Action1
{
	private final FoodRestaurantListingActivity activity;

	private final UserLocation location;

	private RestaurantLocationAction(final FoodRestaurantListingActivity activity, final UserLocation location)
	{
		super();
		this.activity = activity;
		this.location = location;
	}

	public static rx.functions.Action1 create(final FoodRestaurantListingActivity activity, final UserLocation location)
	{
		return new RestaurantLocationAction(activity, location);
	}

	@Override
	public void call(final Object p)
	{
		activity.onLocationSaved(location, (Void) p);
	}
}
