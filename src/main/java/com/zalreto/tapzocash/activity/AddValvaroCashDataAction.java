/*
 * Forwards each support-library Pair emitted by an Rx stream to the static
 * AddValvaroCashActivity.onCouponSelectionEvent.
 */
package com.zalreto.tapzocash.activity;

final class AddValvaroCashDataAction implements rx.functions.Action1<android.support.v4.util.Pair>
{
	/**
	 * It holds no activity, so one shared instance serves every subscriber.
	 */
	private static final AddValvaroCashDataAction instance = new AddValvaroCashDataAction();

	private AddValvaroCashDataAction()
	{
	}

	public static rx.functions.Action1<android.support.v4.util.Pair> getInstance()
	{
		return instance;
	}

	@Override public void call(final android.support.v4.util.Pair couponData)
	{
		AddValvaroCashActivity.onCouponSelectionEvent(couponData);
	}
}
