/*
 * Binds one BaseCouponsApplyFragment through create, and call casts each received object to
 * Throwable. It forwards that with the fragment to BaseCouponsApplyFragment.access$4400, a
 * different target from the one ApplyFragmentErrorHandler uses.
 */
package com.zalreto.coupons.fragments;

final class ApplyFragmentFailureHandler implements rx.functions.Action1 {
	private final BaseCouponsApplyFragment fragment;

	private ApplyFragmentFailureHandler(final BaseCouponsApplyFragment fragment) {
		this.fragment = fragment;
	}

	public static rx.functions.Action1 create(final BaseCouponsApplyFragment fragment) {
		return new ApplyFragmentFailureHandler(fragment);
	}

	@Override
	public void call(final Object object) {
        BaseCouponsApplyFragment.access$4400(this.fragment, (Throwable)object);
	}
}
