/*
 * Acts as the subscribe body of an RxJava Observable: create captures a fragment and a
 * CouponsListingData. On each subscription, call casts the incoming object to rx.Subscriber and
 * passes it with both captured values to BaseCouponsApplyFragment.access$4500.
 */
package com.zalreto.coupons.fragments;

import com.zalreto.coupons.data.CouponsListingData;

final class ApplyFragmentDataCallback implements rx.Observable.OnSubscribe {
	private final BaseCouponsApplyFragment fragment;
	private final CouponsListingData data;

	private ApplyFragmentDataCallback(final BaseCouponsApplyFragment fragment, final CouponsListingData data) {
		this.fragment = fragment;
		this.data = data;
	}

	public static rx.Observable.OnSubscribe create(final BaseCouponsApplyFragment fragment, final CouponsListingData data) {
		return new ApplyFragmentDataCallback(fragment, data);
	}

	@Override
	public void call(final Object object) {
        BaseCouponsApplyFragment.access$4500(this.fragment, this.data, (rx.Subscriber)object);
	}
}
