package com.valvaro.food.activity;

/**
 * Forwards each emitted Void value to onPermissionGranted on the activity captured at creation.
 */
final class RestaurantPermissionAction implements i.d.c_2
{
	private final FoodRestaurantListingActivity activity;

	private RestaurantPermissionAction(final FoodRestaurantListingActivity activity)
	{
		super();
		this.activity = activity;
	}

	public static i.d.c_2 create(final FoodRestaurantListingActivity activity)
	{
		return new RestaurantPermissionAction(activity);
	}

	@Override
	public void call(final Object p)
	{
		activity.onPermissionGranted((Void) p);
	}
}
