/*
 * Rx callback bound to one FoodRestaurantListingActivity through create. Each item is cast to the
 * support-library Pair, without element types, and forwarded to onPairSelected.
 */
package com.valvaro.food.activity;

final class RestaurantPairAction implements rx.functions.Action1
{
	private final FoodRestaurantListingActivity activity;

	private RestaurantPairAction(final FoodRestaurantListingActivity activity)
	{
		super();
		this.activity = activity;
	}

	public static rx.functions.Action1 create(final FoodRestaurantListingActivity activity)
	{
		return new RestaurantPairAction(activity);
	}

	@Override
	public void call(final Object p)
	{
		activity.onPairSelected((android.support.v4.util.Pair) p);
	}
}
