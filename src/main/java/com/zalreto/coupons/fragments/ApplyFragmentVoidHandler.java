/*
 * Binds one BaseCouponsApplyFragment through create, and call casts each received object to Void
 * and hands it to BaseCouponsApplyFragment.access$3900. The value is null, so the call itself is
 * the signal.
 */
package com.zalreto.coupons.fragments;

final class ApplyFragmentVoidHandler implements rx.functions.Action1 {
	private final BaseCouponsApplyFragment fragment;

	private ApplyFragmentVoidHandler(final BaseCouponsApplyFragment fragment) {
		this.fragment = fragment;
	}

	public static rx.functions.Action1 create(final BaseCouponsApplyFragment fragment) {
		return new ApplyFragmentVoidHandler(fragment);
	}

	@Override
	public void call(final Object object) {
        BaseCouponsApplyFragment.access$3900(this.fragment, (Void)object);
	}
}
