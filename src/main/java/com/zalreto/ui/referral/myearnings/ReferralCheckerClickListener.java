/*
 * Click listener that passes the clicked view to the checker fragment's onAddFromContactClicked.
 * The private constructor leaves the static factory as the only way to build one.
 */
package com.zalreto.ui.referral.myearnings;

import android.view.View;

final class ReferralCheckerClickListener implements View.OnClickListener {

	private final ReferralCheckerFragment fragment;

	private ReferralCheckerClickListener(ReferralCheckerFragment fragment) {
		this.fragment = fragment;
	}

	public static View.OnClickListener create(ReferralCheckerFragment fragment) {
		return new ReferralCheckerClickListener(fragment);
	}

	@Override
	public void onClick(View view) {
		fragment.onAddFromContactClicked(view);
	}
}
