package com.valvaro.food.activity;

/**
 * Forwards each completion signal to onReloadComplete. The emitted value must be a Void, normally
 * null.
 */
final class RestaurantReloadAction implements i.d.c_2
{
	private final FoodRestaurantListingActivity activity;

	private RestaurantReloadAction(final FoodRestaurantListingActivity activity)
	{
		super();
		this.activity = activity;
	}

	public static i.d.c_2 create(final FoodRestaurantListingActivity activity)
	{
		return new RestaurantReloadAction(activity);
	}

	@Override
	public void call(final Object p)
	{
		activity.onReloadComplete((Void) p);
	}
}
