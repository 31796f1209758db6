/*
 * Rx callback bound to one FoodRestaurantListingActivity through create. Each item it is called
 * with is cast to RestaurantFilterData and handed to selectDefaultRadioFilter; an item of another
 * type throws ClassCastException.
 */
package com.valvaro.food.activity;

import com.valvaro.food.data.RestaurantFilterData;

final class RestaurantFilterAction implements rx.functions.Action1
{
	private final FoodRestaurantListingActivity activity;

	private RestaurantFilterAction(final FoodRestaurantListingActivity activity)
	{
		super();
		this.activity = activity;
	}

	public static rx.functions.Action1 create(final FoodRestaurantListingActivity activity)
	{
		return new RestaurantFilterAction(activity);
	}

	@Override
	public void call(final Object p)
	{
		activity.selectDefaultRadioFilter((RestaurantFilterData) p);
	}
}
