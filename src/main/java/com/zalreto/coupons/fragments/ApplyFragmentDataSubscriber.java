package com.zalreto.coupons.fragments;

import com.zalreto.coupons.data.CouponsListingData;

/**
 * Second callback capturing listing data at creation; the captured data and the emitted value both
 * go to the fragment.
 */
final class ApplyFragmentDataSubscriber implements i.d_2.a_2 {
	private final BaseCouponsApplyFragment fragment;
	private final CouponsListingData data;

	private ApplyFragmentDataSubscriber(final BaseCouponsApplyFragment fragment, final CouponsListingData data) {
		this.fragment = fragment;
		this.data = data;
	}

	public static i.d_2.a_2 create(final BaseCouponsApplyFragment fragment, final CouponsListingData data) {
		return new ApplyFragmentDataSubscriber(fragment, data);
	}

	@Override
	public void call(final Object object) {
        BaseCouponsApplyFragment.access$4600(this.fragment, this.data, (i.j_2)object);
	}
}
