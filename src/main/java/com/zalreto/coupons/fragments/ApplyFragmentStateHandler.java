/*
 * Binds one BaseCouponsApplyFragment through create, and call casts each received object to
 * android.support.v4.util.Pair for BaseCouponsApplyFragment.access$3300. It takes the same input
 * type as ApplyFragmentPairHandler but goes to a different target.
 */
package com.zalreto.coupons.fragments;

final class ApplyFragmentStateHandler implements rx.functions.Action1 {
	private final BaseCouponsApplyFragment fragment;

	private ApplyFragmentStateHandler(final BaseCouponsApplyFragment fragment) {
		this.fragment = fragment;
	}

	public static rx.functions.Action1 create(final BaseCouponsApplyFragment fragment) {
		return new ApplyFragmentStateHandler(fragment);
	}

	@Override
	public void call(final Object object) {
        BaseCouponsApplyFragment.access$3300(this.fragment, (android.support.v4.util.Pair)object);
	}
}
