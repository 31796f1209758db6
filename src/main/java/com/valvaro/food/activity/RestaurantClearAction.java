package com.valvaro.food.activity;

/**
 * Forwards each completion signal to onClearComplete. The emitted value must be a Void.
 */
final class RestaurantClearAction implements i.d.c_2
{
	private final FoodRestaurantListingActivity activity;

	private RestaurantClearAction(final FoodRestaurantListingActivity activity)
	{
		super();
		this.activity = activity;
	}

	public static i.d.c_2 create(final FoodRestaurantListingActivity activity)
	{
		return new RestaurantClearAction(activity);
	}

	@Override
	public void call(final Object p)
	{
		activity.onClearComplete((Void) p);
	}
}
