package com.valvaro.core_payments.wallets.activities;

import i.d.c_2;

// Click handler for the coupons text: tracks the click, then opens the coupons listing.
final class WalletActivityCallback implements c_2 {

	private final WalletActivity activity;

	private WalletActivityCallback(WalletActivity activity) {
		this.activity = activity;
	}

	public static c_2 create(WalletActivity activity) {
		return new WalletActivityCallback(activity);
	}

	@Override
	public void call(Object o) {

		// Tracking runs first so the click is recorded even if showing the listing fails.
		activity.trackCouponsClicked();
		activity.showCouponsListing();
	}
}
