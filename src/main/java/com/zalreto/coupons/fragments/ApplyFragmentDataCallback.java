package com.zalreto.coupons.fragments;

import com.zalreto.coupons.data.CouponsListingData;

/**
 * Callback that captures listing data at creation time and passes it, with the emitted value, to
 * the fragment; later changes to the fragment's data are not seen.
 */
final class ApplyFragmentDataCallback implements i.d_2.a_2 {
	private final BaseCouponsApplyFragment fragment;
	private final CouponsListingData data;

	private ApplyFragmentDataCallback(final BaseCouponsApplyFragment fragment, final CouponsListingData data) {
		this.fragment = fragment;
		this.data = data;
	}

	public static i.d_2.a_2 create(final BaseCouponsApplyFragment fragment, final CouponsListingData data) {
		return new ApplyFragmentDataCallback(fragment, data);
	}

	@Override
	public void call(final Object object) {
        BaseCouponsApplyFragment.access$4500(this.fragment, this.data, (i.j_2)object);
	}
}
