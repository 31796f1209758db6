package com.valvaro.food.activity;

/**
 * Forwards each completion signal to onStartComplete. The emitted value must be a Void.
 */
final class RestaurantStartAction implements i.d.c_2
{
	private final FoodRestaurantListingActivity activity;

	private RestaurantStartAction(final FoodRestaurantListingActivity activity)
	{
		super();
		this.activity = activity;
	}

	public static i.d.c_2 create(final FoodRestaurantListingActivity activity)
	{
		return new RestaurantStartAction(activity);
	}

	@Override
	public void call(final Object p)
	{
		activity.onStartComplete((Void) p);
	}
}
