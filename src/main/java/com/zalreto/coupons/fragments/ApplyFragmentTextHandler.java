/*
 * Binds one BaseCouponsApplyFragment through create, and call casts each received object to
 * CharSequence and forwards it with the fragment to BaseCouponsApplyFragment.access$3500. A
 * non-CharSequence item makes the cast throw.
 */
package com.zalreto.coupons.fragments;

final class ApplyFragmentTextHandler implements rx.functions.Action1 {
	private final BaseCouponsApplyFragment fragment;

	private ApplyFragmentTextHandler(final BaseCouponsApplyFragment fragment) {
		this.fragment = fragment;
	}

	public static rx.functions.Action1 create(final BaseCouponsApplyFragment fragment) {
		return new ApplyFragmentTextHandler(fragment);
	}

	@Override
	public void call(final Object object) {
        BaseCouponsApplyFragment.access$3500(this.fragment, (CharSequence)object);
	}
}
