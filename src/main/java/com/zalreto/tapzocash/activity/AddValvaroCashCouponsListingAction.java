/*
 * Forwards each CouponsListingData emitted by an Rx stream to
 * AddValvaroCashActivity.onCouponsListingLoaded, together with the activity captured when create
 * was called.
 */
package com.zalreto.tapzocash.activity;

import com.zalreto.coupons.data.CouponsListingData;

final class AddValvaroCashCouponsListingAction implements rx.functions.Action1<CouponsListingData>
{
	private final AddValvaroCashActivity activity;

	private AddValvaroCashCouponsListingAction(AddValvaroCashActivity activity)
	{
		this.activity = activity;
	}

	public static rx.functions.Action1<CouponsListingData> create(AddValvaroCashActivity activity)
	{
		return new AddValvaroCashCouponsListingAction(activity);
	}

	/**
	 * The handler is static, so the activity has to be passed to it explicitly as its first
	 * argument.
	 */
	@Override public void call(final CouponsListingData couponsListingData)
	{
		AddValvaroCashActivity.onCouponsListingLoaded(activity, couponsListingData);
	}
}
