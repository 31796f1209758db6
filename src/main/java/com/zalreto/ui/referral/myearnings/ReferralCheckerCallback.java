package com.zalreto.ui.referral.myearnings;

import i.d.c_2;

/**
 * Forwards each emission to the fragment's check handler; the cast means only null or Void items
 * may be emitted.
 */
final class ReferralCheckerCallback implements c_2 {

	private final ReferralCheckerFragment fragment;

	private ReferralCheckerCallback(ReferralCheckerFragment fragment) {
		this.fragment = fragment;
	}

	public static c_2 create(ReferralCheckerFragment fragment) {
		return new ReferralCheckerCallback(fragment);
	}

	@Override
	public void call(Object o) {
		fragment.onCheckClicked((Void) o);
	}
}
