/*
 * Built the same way as ApplyFragmentDataCallback, this OnSubscribe captures a fragment and a
 * CouponsListingData through create. On subscription it hands them, with the incoming
 * rx.Subscriber, to BaseCouponsApplyFragment.access$4600 instead of access$4500.
 */
package com.zalreto.coupons.fragments;

import com.zalreto.coupons.data.CouponsListingData;

final class ApplyFragmentDataSubscriber implements rx.Observable.OnSubscribe {
	private final BaseCouponsApplyFragment fragment;
	private final CouponsListingData data;

	private ApplyFragmentDataSubscriber(final BaseCouponsApplyFragment fragment, final CouponsListingData data) {
		this.fragment = fragment;
		this.data = data;
	}

	public static rx.Observable.OnSubscribe create(final BaseCouponsApplyFragment fragment, final CouponsListingData data) {
		return new ApplyFragmentDataSubscriber(fragment, data);
	}

	@Override
	public void call(final Object object) {
        BaseCouponsApplyFragment.access$4600(this.fragment, this.data, (rx.Subscriber)object);
	}
}
