/*
 * A click listener for AddValvaroCashOrderDetailsActivity. It hands the clicked view and the bound
 * activity to that class's static onNavigationClicked handler.
 */
package com.zalreto.tapzocash.activity;

import android.view.View;

final class AddValvaroCashOrderDetailsClickListener implements View.OnClickListener
{
	private final AddValvaroCashOrderDetailsActivity activity;

	private AddValvaroCashOrderDetailsClickListener(AddValvaroCashOrderDetailsActivity activity)
	{
		this.activity = activity;
	}

	public static View.OnClickListener create(AddValvaroCashOrderDetailsActivity activity)
	{
		return new AddValvaroCashOrderDetailsClickListener(activity);
	}

	/**
	 * Unlike the other listeners in this package, it is bound to the order details activity, not
	 * to AddValvaroCashActivity.
	 */
	@Override public void onClick(final View v)
	{
		AddValvaroCashOrderDetailsActivity.onNavigationClicked(activity, v);
	}
}
