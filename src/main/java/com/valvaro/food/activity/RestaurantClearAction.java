/*
 * Rx callback that forwards each emission to FoodRestaurantListingActivity.onClearComplete. The
 * item is cast to Void, so only null passes, and any other value throws ClassCastException.
 */
package com.valvaro.food.activity;

final class RestaurantClearAction implements rx.functions.Action1
{
	private final FoodRestaurantListingActivity activity;

	private RestaurantClearAction(final FoodRestaurantListingActivity activity)
	{
		super();
		this.activity = activity;
	}

	public static rx.functions.Action1 create(final FoodRestaurantListingActivity activity)
	{
		return new RestaurantClearAction(activity);
	}

	@Override
	public void call(final Object p)
	{
		activity.onClearComplete((Void) p);
	}
}
