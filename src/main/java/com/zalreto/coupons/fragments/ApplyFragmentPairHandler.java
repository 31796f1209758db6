/*
 * Binds one BaseCouponsApplyFragment through create, and call casts each received object to an
 * android.support.v4.util.Pair. It passes that pair with the fragment to
 * BaseCouponsApplyFragment.access$3400, without inspecting the pair's contents.
 */
package com.zalreto.coupons.fragments;

final class ApplyFragmentPairHandler implements rx.functions.Action1 {
	private final BaseCouponsApplyFragment fragment;

	private ApplyFragmentPairHandler(final BaseCouponsApplyFragment fragment) {
		this.fragment = fragment;
	}

	public static rx.functions.Action1 create(final BaseCouponsApplyFragment fragment) {
		return new ApplyFragmentPairHandler(fragment);
	}

	@Override
	public void call(final Object object) {
        BaseCouponsApplyFragment.access$3400(this.fragment, (android.support.v4.util.Pair)object);
	}
}
