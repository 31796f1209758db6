/*
 * Binds one BaseCouponsApplyFragment through create, and call casts each received object to Void
 * and passes it to BaseCouponsApplyFragment.access$4100. Because the value is null, only the
 * moment of the call carries information.
 */
package com.zalreto.coupons.fragments;

final class ApplyFragmentResetHandler implements rx.functions.Action1 {
	private final BaseCouponsApplyFragment fragment;

	private ApplyFragmentResetHandler(final BaseCouponsApplyFragment fragment) {
		this.fragment = fragment;
	}

	public static rx.functions.Action1 create(final BaseCouponsApplyFragment fragment) {
		return new ApplyFragmentResetHandler(fragment);
	}

	@Override
	public void call(final Object object) {
        BaseCouponsApplyFragment.access$4100(this.fragment, (Void)object);
	}
}
