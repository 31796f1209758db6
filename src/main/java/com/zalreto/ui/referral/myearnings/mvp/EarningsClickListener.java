/*
 * Click listener that calls retry on the earnings fragment's presenter. The fragment installs it
 * as its error view's retry listener.
 */
package com.zalreto.ui.referral.myearnings.mvp;

import android.view.View;

final class EarningsClickListener implements View.OnClickListener {

	private final MyEarningsFragment	fragment;

	private EarningsClickListener(MyEarningsFragment fragment) {
		this.fragment = fragment;
	}

	public static View.OnClickListener create(MyEarningsFragment fragment) {
		return new EarningsClickListener(fragment);
	}

	@Override
	public void onClick(View view) {
		fragment.getPresenterInstance().retry();
	}
}
