/*
 * Rx action that adds the referral checker dialog to the earnings fragment's child fragment
 * manager, ignoring the value it receives.
 */
package com.zalreto.ui.referral.myearnings.mvp;

import com.zalreto.ui.referral.myearnings.ReferralCheckerFragment;

import rx.functions.Action1;

final class ReferralDialogCallback implements Action1 {

	private final MyEarningsFragment	fragment;

	private ReferralDialogCallback(MyEarningsFragment fragment) {
		this.fragment = fragment;
	}

	public static Action1 create(MyEarningsFragment fragment) {
		return new ReferralDialogCallback(fragment);
	}

	@Override
	public void call(Object o) {
		ReferralCheckerFragment checkerFragment = ReferralCheckerFragment.newInstance();
		// The tag matches REFERRAL_DIALOG_TAG, but unlike initViews there is no lookup first, so
		// each emission adds a new dialog instance.
		fragment.getChildFragmentManager().beginTransaction().add(checkerFragment, "Referral Dialog").commit();
	}
}
