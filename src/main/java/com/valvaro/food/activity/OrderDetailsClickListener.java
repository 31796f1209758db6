/*
 * Click listener bound to one FoodOrderDetailsActivity through create. Every click forwards the
 * clicked View to onDetailsClick, so one instance can serve several views.
 */
package com.valvaro.food.activity;

import android.view.View;

final class OrderDetailsClickListener implements View.OnClickListener
{
	private final FoodOrderDetailsActivity activity;

	private OrderDetailsClickListener(final FoodOrderDetailsActivity activity)
	{
		super();
		this.activity = activity;
	}

	public static View.OnClickListener create(final FoodOrderDetailsActivity activity)
	{
		return new OrderDetailsClickListener(activity);
	}

	@Override
	public void onClick(final View p)
	{
		activity.onDetailsClick(p);
	}
}
