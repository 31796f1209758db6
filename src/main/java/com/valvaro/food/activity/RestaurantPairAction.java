package com.valvaro.food.activity;

/**
 * Forwards each emitted l value to onPairSelected. Any other type fails the cast and throws.
 */
final class RestaurantPairAction implements i.d.c_2
{
	private final FoodRestaurantListingActivity activity;

	private RestaurantPairAction(final FoodRestaurantListingActivity activity)
	{
		super();
		this.activity = activity;
	}

	public static i.d.c_2 create(final FoodRestaurantListingActivity activity)
	{
		return new RestaurantPairAction(activity);
	}

	@Override
	public void call(final Object p)
	{
		activity.onPairSelected((android.support.v4.k.l) p);
	}
}
