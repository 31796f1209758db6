/*
 * Binds one BaseCouponsApplyFragment through create, and call casts each received object to
 * CharSequence for BaseCouponsApplyFragment.access$3600. It differs from ApplyFragmentTextHandler
 * only in that target method.
 */
package com.zalreto.coupons.fragments;

final class ApplyFragmentTextSetter implements rx.functions.Action1 {
	private final BaseCouponsApplyFragment fragment;

	private ApplyFragmentTextSetter(final BaseCouponsApplyFragment fragment) {
		this.fragment = fragment;
	}

	public static rx.functions.Action1 create(final BaseCouponsApplyFragment fragment) {
		return new ApplyFragmentTextSetter(fragment);
	}

	@Override
	public void call(final Object object) {
        BaseCouponsApplyFragment.access$3600(this.fragment, (CharSequence)object);
	}
}
