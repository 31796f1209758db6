/*
 * Captures a TextInputEditText and a String, rather than a fragment, in a Runnable built through
 * create. When run, it passes both values to the static BaseCouponsApplyFragment.access$3200, so
 * no fragment reference is held or needed.
 */
package com.zalreto.coupons.fragments;

import android.support.design.widget.TextInputEditText;

final class ApplyFragmentTextRunnable implements Runnable {
	private final TextInputEditText text;
	private final String string;

	private ApplyFragmentTextRunnable(final TextInputEditText text, final String string) {
		this.text = text;
		this.string = string;
	}

	public static Runnable create(final TextInputEditText text, final String string) {
		return new ApplyFragmentTextRunnable(text, string);
	}

	@Override
	public void run() {
        BaseCouponsApplyFragment.access$3200(this.text, this.string);
	}
}
