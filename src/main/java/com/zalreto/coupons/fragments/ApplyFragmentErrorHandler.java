/*
 * Routes a received error into the fragment: create binds one BaseCouponsApplyFragment, and call
 * casts the incoming object to Throwable before passing both to
 * BaseCouponsApplyFragment.access$4200.
 */
package com.zalreto.coupons.fragments;

final class ApplyFragmentErrorHandler implements rx.functions.Action1 {
	private final BaseCouponsApplyFragment fragment;

	private ApplyFragmentErrorHandler(final BaseCouponsApplyFragment fragment) {
		this.fragment = fragment;
	}

	public static rx.functions.Action1 create(final BaseCouponsApplyFragment fragment) {
		return new ApplyFragmentErrorHandler(fragment);
	}

	@Override
	public void call(final Object object) {
        BaseCouponsApplyFragment.access$4200(this.fragment, (Throwable)object);
	}
}
