/*
 * Binds one BaseCouponsApplyFragment through create, and call casts each received object to
 * Integer and forwards it with the fragment to BaseCouponsApplyFragment.access$3700. An item of
 * any other type makes the cast throw ClassCastException.
 */
package com.zalreto.coupons.fragments;

final class ApplyFragmentIntegerHandler implements rx.functions.Action1 {
	private final BaseCouponsApplyFragment fragment;

	private ApplyFragmentIntegerHandler(final BaseCouponsApplyFragment fragment) {
		this.fragment = fragment;
	}

	public static rx.functions.Action1 create(final BaseCouponsApplyFragment fragment) {
		return new ApplyFragmentIntegerHandler(fragment);
	}

	@Override
	public void call(final Object object) {
        BaseCouponsApplyFragment.access$3700(this.fragment, (Integer)object);
	}
}
