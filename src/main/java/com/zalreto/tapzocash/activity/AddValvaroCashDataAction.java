package com.zalreto.tapzocash.activity;

/**
 * Stateless shared instance; it calls a static handler, so it keeps no activity reference.
 */
final class AddValvaroCashDataAction implements i.d.c_2<android.support.v4.k.l>
{
	private static final AddValvaroCashDataAction instance = new AddValvaroCashDataAction();

	private AddValvaroCashDataAction()
	{
	}

	public static i.d.c_2<android.support.v4.k.l> getInstance()
	{
		return instance;
	}

	@Override public void call(final android.support.v4.k.l couponData)
	{
		AddValvaroCashActivity.handleCouponDataSuccess(couponData);
	}
}
