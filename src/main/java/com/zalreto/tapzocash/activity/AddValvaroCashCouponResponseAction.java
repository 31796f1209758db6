/*
 * An Rx step that stores each emitted CouponVerifyResponse in the activity's appliedCoupon field,
 * so later code on that activity reads the most recent response.
 */
package com.zalreto.tapzocash.activity;

import com.zalreto.coupons.data.CouponVerifyResponse;

final class AddValvaroCashCouponResponseAction implements rx.functions.Action1<CouponVerifyResponse>
{
	private final AddValvaroCashActivity activity;

	private AddValvaroCashCouponResponseAction(AddValvaroCashActivity activity)
	{
		this.activity = activity;
	}

	public static rx.functions.Action1<CouponVerifyResponse> create(AddValvaroCashActivity activity)
	{
		return new AddValvaroCashCouponResponseAction(activity);
	}

	@Override public void call(CouponVerifyResponse couponVerifyResponse)
	{
		// Each emission replaces the previous value, so only the latest response is kept.
		activity.appliedCoupon = couponVerifyResponse;
	}
}
