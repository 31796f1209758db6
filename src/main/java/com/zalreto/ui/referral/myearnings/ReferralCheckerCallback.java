/*
 * Rx action that forwards each value it receives to the checker fragment's onCheckClicked.
 * Instances come only from the static factory.
 */
package com.zalreto.ui.referral.myearnings;

import rx.functions.Action1;

final class ReferralCheckerCallback implements Action1 {

	private final ReferralCheckerFragment fragment;

	private ReferralCheckerCallback(ReferralCheckerFragment fragment) {
		this.fragment = fragment;
	}

	public static Action1 create(ReferralCheckerFragment fragment) {
		return new ReferralCheckerCallback(fragment);
	}

	@Override
	public void call(Object o) {
		// Void has no instances, so this cast succeeds only for null; any non-null emission throws
		// ClassCastException.
		fragment.onCheckClicked((Void) o);
	}
}
