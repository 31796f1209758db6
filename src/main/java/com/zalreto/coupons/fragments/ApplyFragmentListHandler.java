/*
 * Binds one BaseCouponsApplyFragment through create, and call forwards each received object, cast
 * to a raw List, to BaseCouponsApplyFragment.access$4300. The cast checks only that the object is
 * a List, never the types of its elements.
 */
package com.zalreto.coupons.fragments;

import java.util.List;

final class ApplyFragmentListHandler implements rx.functions.Action1 {
	private final BaseCouponsApplyFragment fragment;

	private ApplyFragmentListHandler(final BaseCouponsApplyFragment fragment) {
		this.fragment = fragment;
	}

	public static rx.functions.Action1 create(final BaseCouponsApplyFragment fragment) {
		return new ApplyFragmentListHandler(fragment);
	}

	@Override
	public void call(final Object object) {
        BaseCouponsApplyFragment.access$4300(this.fragment, (List)object);
	}
}
