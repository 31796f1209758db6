/*
 * Rx callback bound to one FoodRestaurantListingActivity through create. Each item is cast to the
 * support-library Pair and forwarded to onPairSecondSelected; it differs from RestaurantPairAction
 * only in the method it calls.
 */
package com.valvaro.food.activity;

final class RestaurantPairSecondAction implements rx.functions.Action1
{
	private final FoodRestaurantListingActivity activity;

	private RestaurantPairSecondAction(final FoodRestaurantListingActivity activity)
	{
		super();
		this.activity = activity;
	}

	public static rx.functions.Action1 create(final FoodRestaurantListingActivity activity)
	{
		return new RestaurantPairSecondAction(activity);
	}

	@Override
	public void call(final Object p)
	{
		activity.onPairSecondSelected((android.support.v4.util.Pair) p);
	}
}
