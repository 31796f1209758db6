/*
 * Toolbar navigation click handler that forwards every click to the fragment, which sets an OK
 * result carrying the order data and finishes the activity.
 */
package com.valvaro.core_payments.payments_v2.retryexit.fragment;

import android.view.View;

final class RetryExitOptionsClickListener implements View.OnClickListener {
	private final RetryExitOptionsFragment fragment;

	private RetryExitOptionsClickListener(RetryExitOptionsFragment fragment) {
		this.fragment = fragment;
	}

	public static View.OnClickListener create(RetryExitOptionsFragment fragment) {
		return new RetryExitOptionsClickListener(fragment);
	}

	@Override
	public void onClick(View view) {
		this.fragment.onNavigationClick(view);
	}
}
