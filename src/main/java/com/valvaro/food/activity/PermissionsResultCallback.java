/*
 * Permission ResultCallback bound to one FoodRestaurantListingActivity through create. The HashMap
 * result passed to onResult is forwarded unchanged to the activity's onPermissionsResult.
 */
package com.valvaro.food.activity;

import java.util.HashMap;

import com.zalreto.permissions.ResultCallback;

final class PermissionsResultCallback implements ResultCallback
{
	private final FoodRestaurantListingActivity activity;

	private PermissionsResultCallback(final FoodRestaurantListingActivity activity)
	{
		super();
		this.activity = activity;
	}

	public static ResultCallback create(final FoodRestaurantListingActivity activity)
	{
		return new PermissionsResultCallback(activity);
	}

	@Override
	public void onResult(final HashMap result)
	{
		activity.onPermissionsResult(result);
	}
}
