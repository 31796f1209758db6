package com.valvaro.food.activity;

/**
 * Forwards each completion signal to onRefreshComplete. The emitted value must be a Void, normally
 * null.
 */
final class RestaurantRefreshAction implements i.d.c_2
{
	private final FoodRestaurantListingActivity activity;

	private RestaurantRefreshAction(final FoodRestaurantListingActivity activity)
	{
		super();
		this.activity = activity;
	}

	public static i.d.c_2 create(final FoodRestaurantListingActivity activity)
	{
		return new RestaurantRefreshAction(activity);
	}

	@Override
	public void call(final Object p)
	{
		activity.onRefreshComplete((Void) p);
	}
}
