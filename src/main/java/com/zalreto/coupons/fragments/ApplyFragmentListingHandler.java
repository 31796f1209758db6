/*
 * Binds one BaseCouponsApplyFragment through create, and call casts each received object to
 * CouponsListingData and passes it with the fragment to BaseCouponsApplyFragment.access$4800. Any
 * other type makes the cast throw ClassCastException.
 */
package com.zalreto.coupons.fragments;

import com.zalreto.coupons.data.CouponsListingData;

final class ApplyFragmentListingHandler implements rx.functions.Action1 {
	private final BaseCouponsApplyFragment fragment;

	private ApplyFragmentListingHandler(final BaseCouponsApplyFragment fragment) {
		this.fragment = fragment;
	}

	public static rx.functions.Action1 create(final BaseCouponsApplyFragment fragment) {
		return new ApplyFragmentListingHandler(fragment);
	}

	@Override
	public void call(final Object object) {
        BaseCouponsApplyFragment.access$4800(this.fragment, (CouponsListingData)object);
	}
}
