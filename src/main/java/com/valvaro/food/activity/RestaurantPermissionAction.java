/*
 * Rx callback that forwards each emission to FoodRestaurantListingActivity.onPermissionGranted.
 * The item is cast to Void, so only null passes, and anything else throws ClassCastException.
 */
package com.valvaro.food.activity;

final class RestaurantPermissionAction implements rx.functions.Action1
{
	private final FoodRestaurantListingActivity activity;

	private RestaurantPermissionAction(final FoodRestaurantListingActivity activity)
	{
		super();
		this.activity = activity;
	}

	public static rx.functions.Action1 create(final FoodRestaurantListingActivity activity)
	{
		return new RestaurantPermissionAction(activity);
	}

	@Override
	public void call(final Object p)
	{
		activity.onPermissionGranted((Void) p);
	}
}
