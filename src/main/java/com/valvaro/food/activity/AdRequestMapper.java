/*
 * Rx mapping function that pairs one AdRequestData, fixed at creation, with each emitted item. The
 * item is cast to AdRequestData.AdUnit, and the call returns whatever
 * FoodRestaurantListingActivity.buildAdCarousel builds from the two.
 */
package com.valvaro.food.activity;

import com.zalreto.dfp.model.AdRequestData;

final class AdRequestMapper implements rx.functions.Func1
{
	private final AdRequestData data;

	private AdRequestMapper(final AdRequestData data)
	{
		super();
		this.data = data;
	}

	public static rx.functions.Func1 create(final AdRequestData data)
	{
		return new AdRequestMapper(data);
	}

	@Override
	public Object call(final Object p)
	{
		return FoodRestaurantListingActivity.buildAdCarousel(data,
				(AdRequestData.AdUnit) p);
	}
}
