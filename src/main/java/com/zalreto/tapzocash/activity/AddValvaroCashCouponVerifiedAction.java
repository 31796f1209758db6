/*
 * Forwards each verified-coupon emission from an Rx stream to
 * AddValvaroCashActivity.onCouponVerified, together with the activity captured at creation.
 */
package com.zalreto.tapzocash.activity;

import com.zalreto.coupons.data.CouponVerifyResponse;

final class AddValvaroCashCouponVerifiedAction implements rx.functions.Action1<CouponVerifyResponse>
{
	private final AddValvaroCashActivity activity;

	private AddValvaroCashCouponVerifiedAction(AddValvaroCashActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Each call builds a new action bound to the given activity; nothing is cached or shared.
	 */
	public static rx.functions.Action1<CouponVerifyResponse> create(AddValvaroCashActivity activity)
	{
		return new AddValvaroCashCouponVerifiedAction(activity);
	}

	@Override public void call(final CouponVerifyResponse couponVerifyResponse)
	{
		AddValvaroCashActivity.onCouponVerified(activity, couponVerifyResponse);
	}
}
