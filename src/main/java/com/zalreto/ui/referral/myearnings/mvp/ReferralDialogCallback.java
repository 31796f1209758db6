package com.zalreto.ui.referral.myearnings.mvp;

import com.zalreto.ui.referral.myearnings.ReferralCheckerFragment;

import i.d.c_2;

/**
 * Opens the referral checker dialog with the same tag used when the screen starts in checker mode.
 */
final class ReferralDialogCallback implements c_2 {

	private final MyEarningsFragment	fragment;

	private ReferralDialogCallback(MyEarningsFragment fragment) {
		this.fragment = fragment;
	}

	public static c_2 create(MyEarningsFragment fragment) {
		return new ReferralDialogCallback(fragment);
	}

	@Override
	public void call(Object o) {
		ReferralCheckerFragment checkerFragment = ReferralCheckerFragment.newInstance();
		fragment.getChildFragmentManager().a().a(checkerFragment, "Referral Dialog").i();
	}
}
