package com.zalreto.ui.referral.myearnings.mvp;

import i.d.c_2;

/**
 * The refer button closes the host activity, which must still be attached when this is called.
 */
final class CloseScreenCallback implements c_2 {

	private final MyEarningsFragment	fragment;

	private CloseScreenCallback(MyEarningsFragment fragment) {
		this.fragment = fragment;
	}

	public static c_2 create(MyEarningsFragment fragment) {
		return new CloseScreenCallback(fragment);
	}

	@Override
	public void call(Object o) {
		fragment.getActivity().finish();
	}
}
