package com.valvaro.core_payments.wallets.activities;

import rx.functions.Action1;

// Click handler for the coupons text: tracks the click, then opens the coupons listing.
final class WalletActivityCallback implements Action1 {

	private final WalletActivity activity;

	private WalletActivityCallback(WalletActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(WalletActivity activity) {
		return new WalletActivityCallback(activity);
	}

	@Override
	public void call(Object o) {

		// Tracking runs first so the click is recorded even if showing the listing fails.
		activity.trackCouponsClicked();
		activity.showCouponsListing();
	}
}
