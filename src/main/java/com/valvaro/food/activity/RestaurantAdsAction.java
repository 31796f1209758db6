/*
 * Rx callback that forwards each emission to FoodRestaurantListingActivity.onAdsLoaded. The item
 * is cast to Void, so only null passes, and any other value throws ClassCastException.
 */
package com.valvaro.food.activity;

final class RestaurantAdsAction implements rx.functions.Action1
{
	private final FoodRestaurantListingActivity activity;

	private RestaurantAdsAction(final FoodRestaurantListingActivity activity)
	{
		super();
		this.activity = activity;
	}

	public static rx.functions.Action1 create(final FoodRestaurantListingActivity activity)
	{
		return new RestaurantAdsAction(activity);
	}

	@Override
	public void call(final Object p)
	{
		activity.onAdsLoaded((Void) p);
	}
}
