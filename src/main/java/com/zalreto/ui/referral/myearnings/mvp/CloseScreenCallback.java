/*
 * Rx action that finishes the activity hosting the earnings fragment and ignores the value it
 * receives. MyEarningsFragment binds it to the refer button's clicks.
 */
package com.zalreto.ui.referral.myearnings.mvp;

import rx.functions.Action1;

final class CloseScreenCallback implements Action1 {

	private final MyEarningsFragment	fragment;

	private CloseScreenCallback(MyEarningsFragment fragment) {
		this.fragment = fragment;
	}

	public static Action1 create(MyEarningsFragment fragment) {
		return new CloseScreenCallback(fragment);
	}

	@Override
	public void call(Object o) {
		// The fragment must still be attached when this runs, since the activity comes from
		// getActivity().
		fragment.getActivity().finish();
	}
}
