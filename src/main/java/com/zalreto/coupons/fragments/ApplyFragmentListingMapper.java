/*
 * Exposes the fragment's instance method mapListingData as an RxJava Func1: create binds the
 * fragment, and call casts its argument to CouponsListingData. It then returns whatever
 * mapListingData returns, so the result type is set by that method.
 */
package com.zalreto.coupons.fragments;

import com.zalreto.coupons.data.CouponsListingData;

final class ApplyFragmentListingMapper implements rx.functions.Func1 {
	private final BaseCouponsApplyFragment fragment;

	private ApplyFragmentListingMapper(final BaseCouponsApplyFragment fragment) {
		this.fragment = fragment;
	}

	public static rx.functions.Func1 create(final BaseCouponsApplyFragment fragment) {
		return new ApplyFragmentListingMapper(fragment);
	}

	@Override
	public Object call(final Object object) {
        return this.fragment.mapListingData((CouponsListingData)object);
	}
}
